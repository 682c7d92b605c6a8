/*
 * Top envelope of a response string and a SupportReplyDataResponse under data, in the same shape
 * as the other envelopes here.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class SupportReplyResponse {

    // Null when the data key is missing, so callers check it before reading what it holds.
    @SerializedName("data")
    private SupportReplyDataResponse data;

    @SerializedName("response")
    private String response;

    public SupportReplyDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(SupportReplyDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
