/*
 * Maps one entry of a ticket's conversation log: when, who, what and on which side it is shown.
 * Unknown keys are skipped for Jackson, and absent ones stay null.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * One log entry of a ticket. position is "left" or "right".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"time", "sender", "message", "position"})
public class SupportViewDataLogResponse {

    @SerializedName("message")
    private String message;

    // Held only as text; nothing here checks that it is one of the two values, so code that
    // compares it must handle any other value and null.
    @SerializedName("position")
    private String position;

    @SerializedName("sender")
    private String sender;

    @SerializedName("time")
    private String time;

    public String getMessage() {
        return message;
    }

    public String getPosition() {
        return position;
    }

    public String getSender() {
        return sender;
    }

    public String getTime() {
        return time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
