/*
 * Envelope for the rates reply, where data is a JSON array bound straight to a list of
 * RatesDataResponse rows instead of a nested object.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"data", "response"})
public class RatesResponse {

    // An empty array gives an empty list, and a missing key gives null.
    @SerializedName("data")
    private List<RatesDataResponse> data;

    @SerializedName("response")
    private String response;

    public List<RatesDataResponse> getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(List<RatesDataResponse> data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
