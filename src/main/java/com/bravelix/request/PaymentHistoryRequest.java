package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "uri", "auth_token", "number",
        "limit" })
public class PaymentHistoryRequest implements Serializable {

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("action")
	private String action;

	@SerializedName("uri")
	private String uri;

	@SerializedName("auth_token")
	private String authToken;

	// number and limit are Strings, so they go out as JSON strings, not numbers. A caller passing
	// a count must format it first.
	@SerializedName("number")
	private String number;

	@SerializedName("limit")
	private String limit;

	// Any argument may be null, and a null value drops that key from the request.
	public PaymentHistoryRequest(String deviceId, String action, String uri,
			String authToken, String number, String limit) {
		super();
		this.deviceId = deviceId;
		this.action = action;
		this.uri = uri;
		this.authToken = authToken;
		this.number = number;
		this.limit = limit;
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @return the authToken
	 */
	public String getAuthToken() {
		return authToken;
	}

	/**
	 * @return the deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * @return the limit
	 */
	public String getLimit() {
		return limit;
	}

	/**
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * @return the uri
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @param authToken
	 *            the authToken to set
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	/**
	 * @param deviceId
	 *            the deviceId to set
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @param limit
	 *            the limit to set
	 */
	public void setLimit(String limit) {
		this.limit = limit;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * @param uri
	 *            the uri to set
	 */
	public void setUri(String uri) {
		this.uri = uri;
	}

}
