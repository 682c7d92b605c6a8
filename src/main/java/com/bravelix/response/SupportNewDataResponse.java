/*
 * Data part of the new support reply: a message plus a numeric id.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"msg", "id"})
public class SupportNewDataResponse {

    // Boxed Integer: an absent key leaves null rather than 0, and a value that is not an integer
    // fails to bind.
    @SerializedName("id")
    private Integer id;

    @SerializedName("msg")
    private String msg;

    public Integer getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
