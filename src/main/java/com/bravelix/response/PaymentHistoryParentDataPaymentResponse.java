/*
 * Holds one payment entry as four string fields, one element of the payments list in
 * PaymentHistoryParentDataResponse; Gson binds each field by the key in its SerializedName, and
 * Jackson skips unknown keys and writes title, note, amount, showDate in that order.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"title", "note", "amount", "showDate"})
public class PaymentHistoryParentDataPaymentResponse {

    // Kept as text, so no number parsing or rounding happens here; a missing key leaves it null.
    @SerializedName("amount")
    private String amount;

    @SerializedName("note")
    private String note;

    @SerializedName("showDate")
    private String showDate;

    @SerializedName("title")
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
