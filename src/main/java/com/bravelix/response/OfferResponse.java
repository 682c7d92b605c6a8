/*
 * Top-level offer reply: Gson fills the response string and an OfferDataResponse payload from the
 * keys response and data.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope for offers. getData().getOffers() is the offer list, and either step may return null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class OfferResponse {

    @SerializedName("data")
    private OfferDataResponse data;

    // The response string is kept exactly as received; nothing in this class reads it or links it
    // to whether data is present.
    @SerializedName("response")
    private String response;

    public OfferDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(OfferDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
