/*
 * Data part of the send reply: a message and the current balance, both strings.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"msg", "current_balance"})
public class SendDataResponse {

    // Balance as text in the format sent, so callers parse it before using it as a number; its key
    // is current_balance in snake_case.
    @SerializedName("current_balance")
    private String currentBalance;

    @SerializedName("msg")
    private String msg;

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getMsg() {
        return msg;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
