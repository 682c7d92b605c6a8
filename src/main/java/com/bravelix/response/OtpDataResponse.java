/*
 * Holds the login OTP and its validity, both strings, read from the keys loginotp and
 * loginotp_validity.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"loginotp", "loginotp_validity"})
public class OtpDataResponse {

    @SerializedName("loginotp")
    private String loginOtp;

    // Validity is kept as a raw string; nothing here parses it, so its unit and format are
    // whatever the sender used.
    @SerializedName("loginotp_validity")
    private String loginOtpValidity;

    public String getLoginOtp() {
        return loginOtp;
    }

    public String getLoginOtpValidity() {
        return loginOtpValidity;
    }

    public void setLoginOtp(String loginOtp) {
        this.loginOtp = loginOtp;
    }

    public void setLoginOtpValidity(String loginOtpValidity) {
        this.loginOtpValidity = loginOtpValidity;
    }
}
