/*
 * Carries a rates sync call for one reseller: device id, action, reseller id and auth token. Gson
 * maps each to the key in its @SerializedName, and every field is a String, so java.io
 * serialization can write the whole object.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "reseller_id", "auth_token" })
public class RatesSyncRequest implements Serializable {

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("action")
	private String action;

	// Sent as reseller_id, while RatesRequest sends its reseller field as res_userid, so the two
	// classes do not produce the same JSON.
	@SerializedName("reseller_id")
	private String resellerId;

	@SerializedName("auth_token")
	private String authToken;

	// Four String parameters in a fixed order; passing the reseller id and token swapped compiles
	// but sends each under the other's key.
	public RatesSyncRequest(String deviceId, String action, String resellerId,
			String authToken) {
		super();
		this.deviceId = deviceId;
		this.action = action;
		this.resellerId = resellerId;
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
	 * @return The resellerId
	 */
	public String getResellerId() {
		return resellerId;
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
	 * @param resellerId
	 *            The reseller_id
	 */
	public void setResellerId(String resellerId) {
		this.resellerId = resellerId;
	}

}
