/*
 * Holds device id, action and auth token for a reseller call, with Gson using the snake-case keys
 * from @SerializedName. It has the same three fields and keys as ProfileRequest but does not
 * extend it, so a ProfileRequest reference cannot hold one.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "auth_token" })
public class ResellerRequest {

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("action")
	private String action;

	@SerializedName("auth_token")
	private String authToken;

	// Arguments are all Strings in the order device id, action, token. Nothing is checked, so a
	// null is stored and, under Jackson NON_NULL, left out.
	public ResellerRequest(String deviceId, String action, String authToken) {
		super();
		this.deviceId = deviceId;
		this.action = action;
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

}
