/*
 * Top-level country reply: Gson fills the response string and a CountryDataResponse payload, and
 * callers reach the country list through getData().getCountry().
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class CountryResponse {

    // Null when the reply lacks a data key, so getData().getCountry() would then throw
    // NullPointerException.
    @SerializedName("data")
    private CountryDataResponse data;

    @SerializedName("response")
    private String response;

    public CountryDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(CountryDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
