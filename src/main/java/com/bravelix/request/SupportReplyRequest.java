package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "auth_token", "id", "msg", "pin" })
public class SupportReplyRequest extends SupportViewRequest {

	// The field is message, but the wire key is msg, the same key SupportNewRequest uses. The
	// inherited id, method, device_id, action and auth_token fields are serialized along with it.
	@SerializedName("msg")
	private String message;

	/**
	 * 
	 * @param deviceId
	 * @param action
	 * @param method
	 * @param id
	 * @param message
	 * @param authToken
	 */
	public SupportReplyRequest(String deviceId, String action, String method,
			String id, String message, String authToken) {
		super(deviceId, action, method, id, authToken);
		this.message = message;
	}

	/**
	 * 
	 * @return The message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 
	 * @param message
	 *            The msg
	 */
	public void setMessage(String message) {
		this.message = message;
	}

}
