/*
 * Top envelope of the parent payment history reply, pairing a response string with a
 * PaymentHistoryParentDataResponse; callers reach the entries through getData().getPayments(), so
 * either step may be null when its key is missing.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class PaymentHistoryParentResponse {

    @SerializedName("data")
    private PaymentHistoryParentDataResponse data;

    @SerializedName("response")
    private String response;

    public PaymentHistoryParentDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(PaymentHistoryParentDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
