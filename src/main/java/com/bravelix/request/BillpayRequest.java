/*
 * Holds the fields of one bill-payment call as plain strings and maps each to a snake_case JSON
 * key. Gson takes the key from the field's @SerializedName, and the Jackson annotations drop null
 * fields and set an output order. The constructor fills all ten fields at once, and the setters
 * replace any one later. Nothing is checked, parsed or copied, so whatever the caller passes, null
 * included, is what gets serialized.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * NON_NULL means a field left null, such as a missing note, is left out of Jackson output instead
 * of being written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
		"device_id",
		"action",
		"provider",
		"ac_title",
		"ac_area",
		"receiver",
		"amount",
		"note",
		"pin",
		"auth_token"
})
public class BillpayRequest {

		@SerializedName("device_id")
	    private String deviceId;

		@SerializedName("action")
		private String action;

		@SerializedName("provider")
		private String provider;

		@SerializedName("ac_title")
		private String acTitle;

		@SerializedName("ac_area")
		private String acArea;

		@SerializedName("receiver")
		private String receiver;

		// The amount is kept as text and sent exactly as given; no number format or range is
		// enforced here, so "10.50" and "abc" are both accepted.
		@SerializedName("amount")
		private String amount;

		@SerializedName("note")
		private String note;

		@SerializedName("pin")
		private String pin;

		@SerializedName("auth_token")
	    private String authToken;
    
	// Arguments map to fields by position, so swapping two strings, such as receiver and amount,
	// still compiles but sends the wrong values.
	public BillpayRequest(String deviceId, String action, String provider,String acTitle,String acArea,String receiver,String amount,String note,String pin,String authToken) {
		this.deviceId = deviceId;
		this.action = action;
		this.provider = provider;
		this.acTitle = acTitle;
		this.acArea = acArea;
		this.receiver = receiver;
		this.amount=amount;
		this.note = note;
		this.pin = pin;
		this.authToken = authToken;
	}

	public String getAcArea() {
		return acArea;
	}

	public String getAcTitle() {
		return acTitle;
	}

	public String getAction() {
		return action;
	}

	public String getAmount() {
		return amount;
	}

	public String getAuthToken() {
		return authToken;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getNote() {
		return note;
	}

	public String getPin() {
		return pin;
	}

	public String getProvider() {
		return provider;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setAcArea(String acArea) {
		this.acArea = acArea;
	}

	public void setAcTitle(String acTitle) {
		this.acTitle = acTitle;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

}
