/*
 * Wraps a billpay reply as a response string plus a BillpayDataResponse payload, which Gson maps
 * from the keys response and data.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * Jackson skips unknown keys in the envelope instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class BillpayResponse {

    @SerializedName("data")
    private BillpayDataResponse data;

    @SerializedName("response")
    private String response;

    public BillpayDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(BillpayDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
