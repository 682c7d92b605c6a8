/*
 * Carries one credential-change call: the device id, an action string, the current and new
 * secrets, and an auth token. Each value is stored as given and written under the snake_case key
 * of its @SerializedName. Getters and setters only read or replace single fields, and no rule ties
 * the current and new values together, so equal or empty values pass through.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
    "device_id", 
    "action",
    "current",
    "new",
    "auth_token"
})
public class ChangeAuthenticationRequest {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("action")
    private String action;

    @SerializedName("current")
    private String currentPassword;

    @SerializedName("new")
    private String newPassword;

    @SerializedName("auth_token")
    private String authToken;

    // Both secrets stay in memory as plain strings for the object's lifetime, and nothing here
    // clears them after the request is sent.
    public ChangeAuthenticationRequest(String deviceId, String action, String currentPassword, String newPassword, String authToken) {
        this.deviceId = deviceId;
        this.action = action;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.authToken = authToken;
    }

    public String getAction() {
        return action;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
