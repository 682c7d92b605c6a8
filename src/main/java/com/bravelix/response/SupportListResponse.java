/*
 * Top envelope for the support list reply, pairing a response string with a
 * SupportListDataResponse, reached as getData().getList().
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class SupportListResponse {

    // Either level may be null when its key is missing, so check data before the list.
    @SerializedName("data")
    private SupportListDataResponse data;

    @SerializedName("response")
    private String response;

    public SupportListDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(SupportListDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
