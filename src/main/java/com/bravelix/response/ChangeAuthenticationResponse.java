/*
 * Envelope used by the password and pin change replies: a response string and a
 * ChangeAuthenticationResponseData payload, which Gson maps from the keys response and data.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class ChangeAuthenticationResponse {

    // Stays null when the reply has no data key, so check it before reading the payload.
    @SerializedName("data")
    private ChangeAuthenticationResponseData data;

    @SerializedName("response")
    private String response;

    public ChangeAuthenticationResponseData getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(ChangeAuthenticationResponseData data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
