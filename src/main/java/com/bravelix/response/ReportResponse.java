/*
 * Top envelope for the report reply: a response string and a ReportDataResponse; callers reach the
 * rows through getData().getReport().
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class ReportResponse {

    @SerializedName("data")
    private ReportDataResponse data;

    // Passed through as sent; nothing here checks its value.
    @SerializedName("response")
    private String response;

    public ReportDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(ReportDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
