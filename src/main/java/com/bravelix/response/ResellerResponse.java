/*
 * Envelope whose data key holds an array, bound to a list of ResellerDataResponse entries next to
 * the response string.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class ResellerResponse {

    // Unlike the object-shaped data in most envelopes here, this expects a JSON array; Gson fails
    // to bind an object under this key.
    @SerializedName("data")
    private List<ResellerDataResponse> data;

    @SerializedName("response")
    private String response;

    public List<ResellerDataResponse> getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(List<ResellerDataResponse> data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
