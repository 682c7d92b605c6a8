/*
 * Maps one payment history row: a number, three preformatted text lines, a status, a display date,
 * a service and an icon. All of them are strings, so screens show them without parsing. Jackson
 * skips unknown keys, missing keys stay null, and the getters return the values exactly as stored.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * One history row. line1 reads "AMOUNT: a - COST: c - BAL: b", line2 "TrxID: x" and line3
 * "Sender : s"; every value is text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"number", "line1", "line2", "line3", "status", "showDate", "service", "icon"})
public class PaymentHistoryDataHistoryResponse {

    // The icon is held as text only; this class does not resolve it to an image.
    @SerializedName("icon")
    private String icon;

    @SerializedName("line1")
    private String line1;

    @SerializedName("line2")
    private String line2;

    @SerializedName("line3")
    private String line3;

    @SerializedName("number")
    private String number;

    @SerializedName("service")
    private String service;

    // Held as received text; nothing here parses or converts the date.
    @SerializedName("showDate")
    private String showDate;

    // Free text from the server; this class enforces no fixed set of values.
    @SerializedName("status")
    private String status;

    public String getIcon() {
        return icon;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }

    public String getNumber() {
        return number;
    }

    public String getService() {
        return service;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getStatus() {
        return status;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
