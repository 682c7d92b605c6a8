/*
 * One operator entry from the global operator list: code, name and length, all kept as the strings
 * Gson reads.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"code", "name", "length"})
public class GlobalOperatorDataOperatorResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    // Length is a String, so a caller comparing it with a number must parse it, and parsing a null
    // or non-numeric value throws NumberFormatException.
    @SerializedName("length")
    private String length;

    public String getCode() {
        return code;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }
}
