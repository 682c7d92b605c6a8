/*
 * One provider entry with id, title and enable, all strings, as listed under the provider key of
 * ProviderDataResponse.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"id", "title", "enable"})
public class ProviderDataProviderResponse {

    // A flag kept as text; this class does not turn it into a boolean, so which values count as
    // enabled is left to callers.
    @SerializedName("enable")
    private String enable;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public String getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
