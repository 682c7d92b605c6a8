package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * Null fields are omitted by Jackson's NON_NULL and by Gson's default. Unlike RatesSyncRequest,
 * the reseller goes out under res_userid rather than reseller_id, and this class is not
 * Serializable.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "res_userid", "auth_token" })
public class RatesRequest {

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("action")
	private String action;

	// A null resUserId removes the key entirely; no empty value is sent in its place.
	@SerializedName("res_userid")
	private String resUserId;

	@SerializedName("auth_token")
	private String authToken;

	/**
	 * 
	 * @param deviceId
	 * @param action
	 * @param resUserId
	 * @param authToken
	 */
	public RatesRequest(String deviceId, String action, String resUserId,
			String authToken) {
		super();
		this.deviceId = deviceId;
		this.action = action;
		this.resUserId = resUserId;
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
	 * @return The resUserId
	 */
	public String getResUserId() {
		return resUserId;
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
	 * @param resUserId
	 *            The resUserId
	 */
	public void setResUserId(String resUserId) {
		this.resUserId = resUserId;
	}

}
