/*
 * Top envelope for the send reply, holding a response string and a SendDataResponse under data.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class SendResponse {

    // Null when data is missing, so reading the message or balance through getData() needs a check
    // first.
    @SerializedName("data")
    private SendDataResponse data;

    @SerializedName("response")
    private String response;

    public SendDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(SendDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
