/*
 * Envelope for a payment reply: a response string plus a PaymentDataResponse object under data,
 * each null when its key is absent.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class PaymentResponse {

    // When Jackson writes this class, response comes out before data, per the property order
    // above.
    @SerializedName("data")
    private PaymentDataResponse data;

    @SerializedName("response")
    private String response;

    public PaymentDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(PaymentDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
