/*
 * Holds the four string values of a two-step request: device id, action, auth token and pin. The
 * constructor sets all four at once, any setter can replace one later, and Gson maps each field to
 * the snake_case key in its annotation.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Jackson omits any field that is null, so a request built with a null pin is written without a
 * pin entry rather than with a null value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"device_id", "action", "auth_token", "pin"})
public class TwoStepRequest implements Serializable {

    @SerializedName("action") private String action;
    @SerializedName("auth_token") private String authToken;
    @SerializedName("device_id") private String deviceId;
    @SerializedName("pin") private String pin;

    // Arguments follow the JsonPropertyOrder list, not the field declaration order, and none is
    // checked for null.
    public TwoStepRequest(String deviceId, String action, String authToken, String pin) {
        this.deviceId = deviceId;
        this.action = action;
        this.authToken = authToken;
        this.pin = pin;
    }

    public String getAction() {
        return action;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPin() {
        return pin;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
