/*
 * Maps one offer entry by its JSON keys id, title and amount. Jackson skips any other key, and a
 * key the reply lacks leaves its field null.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * One offer of an operator. The amount stays as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"id", "title", "amount"})
public class OfferDataOfferResponse {

    // Held as received text, so a caller that calculates with the amount must parse it and handle
    // a null or non-numeric value.
    @SerializedName("amount")
    private String amount;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
