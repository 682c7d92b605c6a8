/*
 * Holds the report array found under data in ReportResponse, as a list of ReportDataReportResponse
 * entries.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"report"})
public class ReportDataResponse {

    // Null when the report key is absent, and empty when the array is empty.
    @SerializedName("report")
    private List<ReportDataReportResponse> report;

    public List<ReportDataReportResponse> getReport() {
        return report;
    }

    public void setReport(List<ReportDataReportResponse> report) {
        this.report = report;
    }
}
