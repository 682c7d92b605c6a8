/*
 * Holds the login payload: the 2STEP value and the auth token, both as strings.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"2STEP", "auth_token"})
public class LoginDataResponse {

    // The key 2STEP begins with a digit and so cannot be a Java field name; the annotation maps it
    // onto twoStep.
    @SerializedName("2STEP")
    private String twoStep;

    @SerializedName("auth_token")
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public String getTwoStep() {
        return twoStep;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setTwoStep(String twoStep) {
        this.twoStep = twoStep;
    }
}
