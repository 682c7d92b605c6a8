/*
 * Data part of the support view reply: a title and a list of SupportViewDataLogResponse entries
 * under logs.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"title", "logs"})
public class SupportViewDataResponse {

    // Entries keep the order of the array they arrive in; null when logs is absent, and empty for
    // an empty array.
    @SerializedName("logs")
    private List<SupportViewDataLogResponse> logs;

    @SerializedName("title")
    private String title;

    public List<SupportViewDataLogResponse> getLogs() {
        return logs;
    }

    public String getTitle() {
        return title;
    }

    public void setLogs(List<SupportViewDataLogResponse> logs) {
        this.logs = logs;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
