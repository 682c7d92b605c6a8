/*
 * Describes one call that carries a device id, an action, an auth token and a numeric cid, each
 * written under its @SerializedName key. The constructor sets all four fields, the setters replace
 * single ones, and no field is validated.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
    "device_id", 
    "action",
    "cid",
    "auth_token"
})
public class GlobalOperatorRequest {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("action")
    private String action;

    // cid is a boxed Integer, so it can be null and then drops out of NON_NULL output; a set value
    // such as 42 is written as the JSON number 42, not the string "42".
    @SerializedName("cid")
    private Integer cid;

    @SerializedName("auth_token")
    private String authToken;

    public GlobalOperatorRequest(String deviceId, String action, Integer cid, String authToken) {
        this.deviceId = deviceId;
        this.action = action;
        this.cid = cid;
        this.authToken = authToken;
    }

    public String getAction() {
        return action;
    }

    public String getAuthToken() {
        return authToken;
    }

    public Integer getCid() {
        return cid;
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

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
