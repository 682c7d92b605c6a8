/*
 * Top-level login reply: a response string plus a LoginDataResponse payload. It matches
 * BaseResponse field for field but also has setters.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class LoginResponse {

    // Null when the reply has no data key, so getData().getAuthToken() needs a null check first.
    @SerializedName("data")
    private LoginDataResponse data;

    @SerializedName("response")
    private String response;

    public LoginDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(LoginDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
