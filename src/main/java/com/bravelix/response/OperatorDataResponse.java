/*
 * Holds the operators list read from the operators key, with each element an
 * OperatorDataOperatorResponse.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"operators"})
public class OperatorDataResponse {

    // Uses the same key as GlobalOperatorDataResponse but a different element type, so the two
    // classes cannot stand in for each other.
    @SerializedName("operators")
    private List<OperatorDataOperatorResponse> operators;

    public List<OperatorDataOperatorResponse> getOperators() {
        return operators;
    }

    public void setOperators(List<OperatorDataOperatorResponse> operators) {
        this.operators = operators;
    }
}
