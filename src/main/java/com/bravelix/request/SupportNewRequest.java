package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * This class stands alone, outside the SupportListRequest chain, though it repeats the device_id,
 * action, method and auth_token keys. Nulls are left out by Jackson's NON_NULL and by Gson's
 * default.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "method", "title", "msg",
		"auth_token" })
public class SupportNewRequest {

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("action")
	private String action;

	@SerializedName("method")
	private String method;

	// title and msg are stored with no length or emptiness check. An empty string is sent as "",
	// while null drops the key.
	@SerializedName("title")
	private String title;

	@SerializedName("msg")
	private String msg;

	@SerializedName("auth_token")
	private String authToken;

	/**
	 * 
	 * @param deviceId
	 * @param action
	 * @param method
	 * @param title
	 * @param msg
	 * @param authToken
	 */
	public SupportNewRequest(String deviceId, String action, String method,
			String title, String msg, String authToken) {
		super();
		this.deviceId = deviceId;
		this.action = action;
		this.method = method;
		this.title = title;
		this.msg = msg;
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
	 * @return The msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * 
	 * @return The title
	 */
	public String getTitle() {
		return title;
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

	/**
	 * 
	 * @param msg
	 *            The msg
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * 
	 * @param title
	 *            The title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
