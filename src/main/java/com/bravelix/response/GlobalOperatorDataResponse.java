/*
 * Holds the operators list read from the operators key, with each element a
 * GlobalOperatorDataOperatorResponse.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"operators"})
public class GlobalOperatorDataResponse {

    // Null when the key is absent; the getter and setter pass the list reference through
    // unchanged.
    @SerializedName("operators")
    private List<GlobalOperatorDataOperatorResponse> operators;

    public List<GlobalOperatorDataOperatorResponse> getOperators() {
        return operators;
    }

    public void setOperators(List<GlobalOperatorDataOperatorResponse> operators) {
        this.operators = operators;
    }
}
