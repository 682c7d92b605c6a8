/*
 * Top envelope for the provider listing reply: a response string plus a ProviderDataResponse,
 * reached as getData().getProviders().
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class ProviderResponse {

    // Each level of that chain can be null when a key is missing, so callers check data before the
    // list.
    @SerializedName("data")
    private ProviderDataResponse data;

    @SerializedName("response")
    private String response;

    public ProviderDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(ProviderDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
