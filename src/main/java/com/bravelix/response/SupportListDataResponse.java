/*
 * Holds the list array from the data of SupportListResponse, as SupportListDataElementResponse
 * entries.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"list"})
public class SupportListDataResponse {

    // Null when the list key is absent; an empty array gives an empty list.
    @SerializedName("list")
    private List<SupportListDataElementResponse> list;

    public List<SupportListDataElementResponse> getList() {
        return list;
    }

    public void setList(List<SupportListDataElementResponse> list) {
        this.list = list;
    }
}
