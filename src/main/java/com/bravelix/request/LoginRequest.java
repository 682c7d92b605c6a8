/*
 * Holds the values sent for a login call: the device id, the action, the login id and the value
 * under secrete_key, each mapped to its snake_case key by @SerializedName. It is the only request
 * type here without an auth token field. It implements Serializable, so the whole object can be
 * written by Java serialization.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
    "device_id", 
    "action",
    "secrete_key",
    "login_id"
})
public class LoginRequest implements Serializable {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("action")
    private String action;

    // The annotation, not the field name, decides the JSON key, so renaming only the field leaves
    // the output unchanged.
    @SerializedName("secrete_key")
    private String secreteKey;

    @SerializedName("login_id")
    private String loginId;

    public LoginRequest(String deviceId, String action, String secreteKey, String loginId) {
        this.deviceId = deviceId;
        this.action = action;
        this.secreteKey = secreteKey;
        this.loginId = loginId;
    }

    public String getAction() {
        return action;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getSecreteKey() {
        return secreteKey;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setSecreteKey(String secreteKey) {
        this.secreteKey = secreteKey;
    }
}
