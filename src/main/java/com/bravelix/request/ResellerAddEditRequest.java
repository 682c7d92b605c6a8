package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResellerAddEditRequest {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("action")
    private String action;

    @SerializedName("res_username")
    private String resUsername;

    @SerializedName("res_userid")
    private String resUserId;

    @SerializedName("res_password")
    private String resPassword;

    @SerializedName("res_mobile")
    private String resMobile;

    @SerializedName("res_pin")
    private String resPin;

    @SerializedName("res_name")
    private String resName;

    @SerializedName("res_email")
    private String resEmail;

    /**
     * The field is named permission, but the key is permissions. Each element is written as an
     * object with an id key, so ids 3 and 7 become [{"id":3},{"id":7}]. A null list omits the key,
     * and an empty list sends [].
     */
    @SerializedName("permissions")
    private List<ResellerAddPermissionRequest> permission;

    @SerializedName("auth_token")
    private String authToken;

    /**
     *
     * @param deviceId
     * @param action
     * @param resUsername
     * @param resUserId
     * @param resPassword
     * @param resMobile
     * @param resPin
     * @param resName
     * @param resEmail
     * @param permission
     * @param authToken
     */
    public ResellerAddEditRequest(String deviceId, String action,
            String resUsername, String resUserId, String resPassword,
            String resMobile, String resPin, String resName, String resEmail,
            List<ResellerAddPermissionRequest> permission, String authToken) {
        super();
        this.deviceId = deviceId;
        this.action = action;
        this.resUsername = resUsername;
        this.resUserId = resUserId;
        this.resPassword = resPassword;
        this.resMobile = resMobile;
        this.resPin = resPin;
        this.resName = resName;
        this.resEmail = resEmail;
        // The list is stored by reference, not copied, so later changes to the caller's list show
        // up in this request.
        this.permission = permission;
        this.authToken = authToken;
    }

    /**
     * Leaves the reseller user id unset.
     * @param deviceId
     * @param action
     * @param resUsername
     * @param resPassword
     * @param resMobile
     * @param resPin
     * @param resName
     * @param resEmail
     * @param permission
     * @param authToken
     */
    public ResellerAddEditRequest(String deviceId, String action,
            String resUsername, String resPassword,
            String resMobile, String resPin, String resName, String resEmail,
            List<ResellerAddPermissionRequest> permission, String authToken) {
        // This overload takes ten arguments against the other's eleven, and most are Strings.
        // Shifting one argument still compiles, so the order must match the parameter list
        // exactly.
        super();
        this.deviceId = deviceId;
        this.action = action;
        this.resUsername = resUsername;
        this.resPassword = resPassword;
        this.resMobile = resMobile;
        this.resPin = resPin;
        this.resName = resName;
        this.resEmail = resEmail;
        this.permission = permission;
        // resUserId stays null here, so it is absent from the serialized request.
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

    public List<ResellerAddPermissionRequest> getPermission() {
        // Returns the stored list itself, so changes through it alter this request.
        return permission;
    }

    /**
     *
     * @return The resEmail
     */
    public String getResEmail() {
        return resEmail;
    }

    /**
     *
     * @return The resMobile
     */
    public String getResMobile() {
        return resMobile;
    }

    /**
     *
     * @return The resName
     */
    public String getResName() {
        return resName;
    }

    /**
     *
     * @return The resPassword
     */
    public String getResPassword() {
        return resPassword;
    }

    /**
     *
     * @return The resPin
     */
    public String getResPin() {
        return resPin;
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
     * @return The resUsername
     */
    public String getResUsername() {
        return resUsername;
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
     *            The auth_token
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     *
     * @param deviceId
     *            The device_id
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPermission(List<ResellerAddPermissionRequest> permission) {
        // Stores the caller's list without copying; null removes the permissions key.
        this.permission = permission;
    }

    /**
     *
     * @param resEmail
     *            The res_email
     */
    public void setResEmail(String resEmail) {
        this.resEmail = resEmail;
    }

    /**
     *
     * @param resMobile
     *            The res_mobile
     */
    public void setResMobile(String resMobile) {
        this.resMobile = resMobile;
    }

    /**
     *
     * @param resName
     *            The res_name
     */
    public void setResName(String resName) {
        this.resName = resName;
    }

    /**
     *
     * @param resPassword
     *            The res_password
     */
    public void setResPassword(String resPassword) {
        this.resPassword = resPassword;
    }

    /**
     *
     * @param resPin
     *            The res_pin
     */
    public void setResPin(String resPin) {
        this.resPin = resPin;
    }

    /**
     *
     * @param resUserId
     *            The res_userid
     */
    public void setResUserId(String resUserId) {
        this.resUserId = resUserId;
    }

    /**
     *
     * @param resUsername
     *            The res_username
     */
    public void setResUsername(String resUsername) {
        this.resUsername = resUsername;
    }

}
