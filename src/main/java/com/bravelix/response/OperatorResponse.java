/*
 * Top-level operator reply: a response string plus an OperatorDataResponse payload, which Gson
 * maps from the keys response and data.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class OperatorResponse {
    // Null when the reply has no data, so check it before calling getOperators().
    @SerializedName("data")
    private OperatorDataResponse data;

    @SerializedName("response")
    private String response;

    public OperatorDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(OperatorDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
