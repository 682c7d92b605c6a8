/*
 * Holds a code string and the list of CountryDataCountryResponse entries read from the country
 * key.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"code", "country"})
public class CountryDataResponse {

    @SerializedName("code")
    private String code;

    // The key is singular but the value is a list with one element per country; it is null when
    // the key is absent, and the getter and setter pass the list reference through without
    // copying.
    @SerializedName("country")
    private List<CountryDataCountryResponse> country;

    public String getCode() {
        return code;
    }

    public List<CountryDataCountryResponse> getCountry() {
        return country;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(List<CountryDataCountryResponse> country) {
        this.country = country;
    }
}
