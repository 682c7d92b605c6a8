/*
 * Middle layer of the parent payment history reply: the payments array becomes a list of
 * PaymentHistoryParentDataPaymentResponse, next to a total count.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"payments", "total"})
public class PaymentHistoryParentDataResponse {

    @SerializedName("payments")
    private List<PaymentHistoryParentDataPaymentResponse> payments;

    // Boxed Integer, so an absent total stays null rather than 0; nothing here checks it against
    // the size of the list.
    @SerializedName("total")
    private Integer total;

    public List<PaymentHistoryParentDataPaymentResponse> getPayments() {
        return payments;
    }

    public Integer getTotal() {
        return total;
    }

    public void setPayments(List<PaymentHistoryParentDataPaymentResponse> payments) {
        this.payments = payments;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
