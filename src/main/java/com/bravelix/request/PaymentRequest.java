package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * Null fields are omitted by Jackson's NON_NULL and by Gson's default. Unlike
 * PaymentHistoryRequest, this class is not Serializable.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "res_userid", "amount", "type",
		"desc", "auth_token" })
public class PaymentRequest {

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("action")
	private String action;

	// The reseller is sent under res_userid here, while RateEditRequest and RatesSyncRequest use
	// reseller_id.
	@SerializedName("res_userid")
	private String resUserId;

	// amount and type are Integer, so they go out as JSON numbers. A null leaves the key out
	// rather than sending 0, and amount cannot hold a fractional value.
	@SerializedName("amount")
	private Integer amount;

	@SerializedName("type")
	private Integer type;

	@SerializedName("desc")
	private String desc;

	@SerializedName("auth_token")
	private String authToken;

	/**
	 * 
	 * @param deviceId
	 * @param action
	 * @param resUserId
	 * @param amount
	 * @param type
	 * @param desc
	 * @param authToken
	 */
	public PaymentRequest(String deviceId, String action, String resUserId,
			Integer amount, Integer type, String desc, String authToken) {
		super();
		this.deviceId = deviceId;
		this.action = action;
		this.resUserId = resUserId;
		this.amount = amount;
		this.type = type;
		this.desc = desc;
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
	 * @return The amount
	 */
	public Integer getAmount() {
		return amount;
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
	 * @return The desc
	 */
	public String getDesc() {
		return desc;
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
	 * @return The type
	 */
	public Integer getType() {
		return type;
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
	 * @param amount
	 *            The amount
	 */
	public void setAmount(Integer amount) {
		this.amount = amount;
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
	 * @param desc
	 *            The desc
	 */
	public void setDesc(String desc) {
		this.desc = desc;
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

	/**
	 * 
	 * @param type
	 *            The type
	 */
	public void setType(Integer type) {
		this.type = type;
	}

}
