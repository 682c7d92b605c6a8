/*
 * Top-level OTP reply: a response string plus an OtpDataResponse payload, read from the keys
 * response and data.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class OtpResponse {

    // Null when the reply has no data key, so getData().getLoginOtp() needs a null check.
    @SerializedName("data")
    private OtpDataResponse data;

    @SerializedName("response")
    private String response;

    public OtpDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(OtpDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
