/*
 * Data part of a two-step reply: a message and a next value, both strings read by key.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"next", "msg"})
public class TwoStepDataResponse {

    @SerializedName("msg")
    private String msg;

    // Kept as text with no set of allowed values checked here; callers decide what each value
    // means.
    @SerializedName("next")
    private String next;

    public String getMsg() {
        return msg;
    }

    public String getNext() {
        return next;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNext(String next) {
        this.next = next;
    }

}
