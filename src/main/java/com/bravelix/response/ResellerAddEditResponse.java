/*
 * Envelope of a response string and a ResellerAddEditDataResponse under the data key, in the same
 * shape as the other replies here.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class ResellerAddEditResponse {

    // Null when the reply carries no data key, so read it only after checking.
    @SerializedName("data")
    private ResellerAddEditDataResponse data;

    @SerializedName("response")
    private String response;

    public ResellerAddEditDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(ResellerAddEditDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
