/*
 * Envelope for the payment history reply, with the same response and data shape as the other
 * replies here; data binds to PaymentHistoryDataResponse.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class PaymentHistoryResponse {

    @SerializedName("data")
    private PaymentHistoryDataResponse data;

    // The raw response string, passed through as sent; this class gives its values no meaning.
    @SerializedName("response")
    private String response;

    public PaymentHistoryDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(PaymentHistoryDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
