package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"details"})
public class OfferDataResponse {

    // Gson fills this from the key "details". The field and accessors are named response but hold
    // the offer list.
    @SerializedName("details")
    private List<OfferDataOfferResponse> response;

    public List<OfferDataOfferResponse> getResponse() {
        return response;
    }

    public void setResponse(List<OfferDataOfferResponse> response) {
        this.response = response;
    }
}
