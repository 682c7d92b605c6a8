/*
 * Top envelope of a response string and a SupportNewDataResponse under data, the same shape as the
 * other envelopes here.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class SupportNewResponse {

    // Holds the id and message; null when the data key is absent, so check it before calling
    // getData().getId().
    @SerializedName("data")
    private SupportNewDataResponse data;

    @SerializedName("response")
    private String response;

    public SupportNewDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(SupportNewDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
