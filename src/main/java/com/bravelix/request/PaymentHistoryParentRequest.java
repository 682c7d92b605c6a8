/*
 * Carries the device id, action, auth token and a res_userid value for one call, each mapped to
 * its snake_case JSON key by @SerializedName. The constructor sets all four fields. The setters
 * replace them one at a time and accept null, which Jackson then leaves out under NON_NULL.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
    "device_id", 
    "action",
    "res_userid",
    "auth_token"
})
public class PaymentHistoryParentRequest {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("action")
    private String action;

    // Gson writes this field under res_userid; the Java name resUserId appears only in the getter
    // and setter.
    @SerializedName("res_userid")
    private String resUserId;

    @SerializedName("auth_token")
    private String authToken;

    public PaymentHistoryParentRequest(String deviceId, String action, String resUserId, String authToken) {
        this.deviceId = deviceId;
        this.action = action;
        this.resUserId = resUserId;
        this.authToken = authToken;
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

    public String getResUserId() {
        return resUserId;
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

    public void setResUserId(String resUserId) {
        this.resUserId = resUserId;
    }
}
