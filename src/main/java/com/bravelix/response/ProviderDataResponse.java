/*
 * Holds the provider array from a ProviderResponse's data object as a list of
 * ProviderDataProviderResponse entries.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"provider"})
public class ProviderDataResponse {

    // The JSON key is "provider".
    @SerializedName("provider")
    private List<ProviderDataProviderResponse> providers;

    // Returns the list Gson built, or null if the key was absent; an empty array gives an empty
    // list.
    public List<ProviderDataProviderResponse> getProviders() {
        return providers;
    }

    public void setProviders(List<ProviderDataProviderResponse> providers) {
        this.providers = providers;
    }
}
