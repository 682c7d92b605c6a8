/*
 * Carries one call's device id, action, opt_id value and auth token as strings. Gson writes them
 * under the @SerializedName keys, and Jackson writes them in the listed order with nulls skipped.
 * The constructor fills every field, and the setters replace them individually without checks.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
    "device_id", 
    "action",
    "opt_id",
    "auth_token"
})
public class OfferRequest {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("action")
    private String action;

    // optId is kept as a String, so an id such as "007" keeps its leading zeros in the JSON.
    @SerializedName("opt_id")
    private String optId;

    @SerializedName("auth_token")
    private String authToken;

    public OfferRequest(String deviceId, String action, String optId, String authToken) {
        this.deviceId = deviceId;
        this.action = action;
        this.optId = optId;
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

    public String getOptId() {
        return optId;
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

    public void setOptId(String optId) {
        this.optId = optId;
    }

}
