/*
 * Maps one ticket of the support list by its id, title, message, status and showDate keys, all as
 * text. Jackson skips unknown keys, and a missing key leaves its field null.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * One support ticket in the list. The id is text, as SupportViewActivity reads it back as a String
 * extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"id", "title", "message", "status", "showDate"})
public class SupportListDataElementResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("message")
    private String message;

    // Held as received text; nothing here parses the date.
    @SerializedName("showDate")
    private String showDate;

    // Free text from the server; no set of values is checked here.
    @SerializedName("status")
    private String status;

    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
