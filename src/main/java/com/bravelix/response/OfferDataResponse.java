/*
 * Holds the list of OfferDataOfferResponse entries and exposes it as offers through its getter and
 * setter.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"details"})
public class OfferDataResponse {

    // Gson fills this from the key "details".
    @SerializedName("details")
    private List<OfferDataOfferResponse> offers;

    // Returns the stored list itself, which is null when the key was absent.
    public List<OfferDataOfferResponse> getOffers() {
        return offers;
    }

    public void setOffers(List<OfferDataOfferResponse> offers) {
        this.offers = offers;
    }
}
