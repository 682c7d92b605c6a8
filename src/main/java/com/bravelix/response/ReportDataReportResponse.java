/*
 * Maps one report row by its title and amount keys. Unknown keys are skipped for Jackson, and
 * absent ones stay null.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * One report row: a service title and its total, kept as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"title", "amount"})
public class ReportDataReportResponse {

    // Text, so any total or sum needs parsing by the caller.
    @SerializedName("amount")
    private String amount;

    @SerializedName("title")
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
