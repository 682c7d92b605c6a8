/*
 * Maps the message of a password or PIN change reply. Unknown keys are skipped for Jackson, and an
 * absent message leaves the field null.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * The server's message for a password or PIN change.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"message"})
public class ChangeAuthenticationResponseData {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
