package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * SupportViewRequest and SupportReplyRequest extend this class and add their own keys to these
 * four. Nulls are omitted by Jackson's NON_NULL and by Gson's default.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "method", "auth_token" })
public class SupportListRequest {

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("action")
	private String action;

	// method is sent as given under the key method; this class does not check its value.
	@SerializedName("method")
	private String method;

	@SerializedName("auth_token")
	private String authToken;

	/**
	 * 
	 * @param deviceId
	 * @param action
	 * @param method
	 * @param authToken
	 */
	public SupportListRequest(String deviceId, String action, String method,
			String authToken) {
		super();
		this.deviceId = deviceId;
		this.action = action;
		this.method = method;
		this.authToken = authToken;
	}

	/**
	 * 
	 * @return The action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * 
	 * @return The authToken
	 */
	public String getAuthToken() {
		return authToken;
	}

	/**
	 * 
	 * @return The deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * 
	 * @return The method
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * 
	 * @param action
	 *            The action
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * 
	 * @param authToken
	 *            The authToken
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	/**
	 * 
	 * @param deviceId
	 *            The deviceId
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * 
	 * @param method
	 *            The method
	 */
	public void setMethod(String method) {
		this.method = method;
	}

}
