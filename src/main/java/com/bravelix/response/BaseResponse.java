/*
 * Reads a reply envelope of a response string plus a LoginDataResponse payload; it has only
 * getters, so its values come from Gson writing the private fields directly.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class BaseResponse {

    @SerializedName("data")
    private LoginDataResponse data;

    @SerializedName("response")
    private String response;

    public LoginDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }
}
