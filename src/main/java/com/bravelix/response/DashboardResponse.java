/*
 * Top-level dashboard reply: a response string plus a DashboardDataResponse payload, which Gson
 * maps from the keys response and data.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class DashboardResponse {

    // Null if the reply has no data key, so callers must check it before reading balance or
    // services.
    @SerializedName("data")
    private DashboardDataResponse data;

    @SerializedName("response")
    private String response;

    public DashboardDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(DashboardDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
