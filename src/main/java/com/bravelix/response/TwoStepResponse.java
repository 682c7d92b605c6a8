/*
 * Holds the reply to a two-step PIN submission: a response string and a nested data object. Gson
 * maps them by their serialized names, while Jackson skips unknown fields and writes response
 * before data.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class TwoStepResponse {

    @SerializedName("data")
    private TwoStepDataResponse data;
    // TwoStepActivity compares this value against "VALID" to decide whether the PIN was accepted.
    @SerializedName("response")
    private String response;

    public TwoStepDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(TwoStepDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
