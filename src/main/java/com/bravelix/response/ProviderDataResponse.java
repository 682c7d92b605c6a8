package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"provider"})
public class ProviderDataResponse {

    // The JSON key is "provider", but the field and accessors say response. Keep the
    // SerializedName when renaming.
    @SerializedName("provider")
    private List<ProviderDataProviderResponse> response;

    public List<ProviderDataProviderResponse> getResponse() {
        return response;
    }

    public void setResponse(List<ProviderDataProviderResponse> response) {
        this.response = response;
    }
}
