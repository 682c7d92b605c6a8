/*
 * Carries one account profile whose JSON keys are readable labels with capitals and spaces, such
 * as "Email Address", rather than identifiers, and SerializedName maps each label to a Java field
 * for Gson. Every value, limits and dates included, is kept as an unparsed string. Jackson ignores
 * unknown keys and orders its output by the property list, which differs from the field order
 * below.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"Fullname", "Email Address", "Mobile Number", "SMS Masking", "Daily Limit", "Password Expire", "PIN Expire", "Created", "Last Login"})
public class ProfileDataProfileResponse {

    // Dates stay strings in whatever format the server sends; nothing parses them here, so a
    // change of format passes through unnoticed.
    @SerializedName("Created")
    private String created;

    // A limit held as text; callers must parse it before comparing or doing arithmetic, and a
    // missing key gives null.
    @SerializedName("Daily Limit")
    private String dailyLimit;

    @SerializedName("Email Address")
    private String emailAddress;

    // The key is "Fullname" with no space, unlike the other labels, while the field and accessors
    // use fullName.
    @SerializedName("Fullname")
    private String fullName;

    @SerializedName("Last Login")
    private String lastLogin;

    @SerializedName("Mobile Number")
    private String mobileNumber;

    @SerializedName("Password Expire")
    private String passwordExpire;

    @SerializedName("PIN Expire")
    private String pinExpire;

    @SerializedName("SMS Masking")
    private String smsMasking;

    public String getCreated() {
        return created;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPasswordExpire() {
        return passwordExpire;
    }

    public String getPinExpire() {
        return pinExpire;
    }

    public String getSmsMasking() {
        return smsMasking;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPasswordExpire(String passwordExpire) {
        this.passwordExpire = passwordExpire;
    }

    public void setPinExpire(String pinExpire) {
        this.pinExpire = pinExpire;
    }

    public void setSmsMasking(String smsMasking) {
        this.smsMasking = smsMasking;
    }
}
