/*
 * Packs the device id, action string and auth token for one call into an object whose fields Gson
 * writes as device_id, action and auth_token. All three are set by the constructor and can be
 * replaced through the setters, with no validation.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
    "device_id", 
    "action",
    "auth_token"
})
public class OtpRequest {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("action")
    private String action;

    @SerializedName("auth_token")
    private String authToken;

    // The object is mutable, so one instance can be reused by changing a field, such as the auth
    // token, between sends.
    public OtpRequest(String deviceId, String action, String authToken) {
        this.deviceId = deviceId;
        this.action = action;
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

    public void setAction(String action) {
        this.action = action;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
