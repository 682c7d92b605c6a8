/*
 * Top envelope for the profile reply, holding a response string and a ProfileDataResponse; the
 * profile fields sit two levels down.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"response", "data"})
public class ProfileResponse {

    // Gson leaves this null if the reply has no data key, so callers check it before reading the
    // profile.
    @SerializedName("data")
    private ProfileDataResponse data;

    @SerializedName("response")
    private String response;

    public ProfileDataResponse getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(ProfileDataResponse data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
