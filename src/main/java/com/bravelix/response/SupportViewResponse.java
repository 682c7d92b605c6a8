/*
 * Top envelope for the support view reply, holding a response string and a
 * SupportViewDataResponse, reached as getData().getLogs() or getData().getTitle().
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class SupportViewResponse {

    // Null when data is missing, so check it before reading the title or logs.
    @SerializedName("data")
    private SupportViewDataResponse data;

    @SerializedName("response")
    private String response;

    public SupportViewDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(SupportViewDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
