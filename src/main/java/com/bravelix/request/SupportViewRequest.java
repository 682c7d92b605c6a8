package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "auth_token", "id", "pin" })
public class SupportViewRequest extends SupportListRequest {

	// id is a String, so it is sent as a JSON string even when it holds digits.
	// SupportReplyRequest extends this class and adds msg.
	@SerializedName("id")
	private String id;

	/**
	 * 
	 * @param deviceId
	 * @param action
	 * @param method
	 * @param id
	 * @param authToken
	 */
	public SupportViewRequest(String deviceId, String action, String method,
			String id, String authToken) {
		super(deviceId, action, method, authToken);
		this.id = id;
	}

	/**
	 * 
	 * @return The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *            The id
	 */
	public void setId(String id) {
		this.id = id;
	}

}
