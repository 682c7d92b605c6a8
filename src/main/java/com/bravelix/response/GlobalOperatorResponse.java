/*
 * Top-level global operator reply: a response string plus a GlobalOperatorDataResponse payload,
 * with the list reached through getData().getOperators().
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class GlobalOperatorResponse {

    // This field or the operators list inside it may be null, so both steps need a check.
    @SerializedName("data")
    private GlobalOperatorDataResponse data;

    @SerializedName("response")
    private String response;

    public GlobalOperatorDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(GlobalOperatorDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
