/*
 * Holds the payment history list read from the history key, with each element a
 * PaymentHistoryDataHistoryResponse.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"history"})
public class PaymentHistoryDataResponse {

    // Null when the key is absent; getHistory returns the stored list itself, not a copy.
    @SerializedName("history")
    private List<PaymentHistoryDataHistoryResponse> history;

    public List<PaymentHistoryDataHistoryResponse> getHistory() {
        return history;
    }

    public void setHistory(List<PaymentHistoryDataHistoryResponse> history) {
        this.history = history;
    }
}
