/*
 * Describes one dashboard service entry: id, title, a spaceuri route string, type, enable flag,
 * amount and length bounds, risk amount, an ordering value and a pin requirement. Gson fills it
 * from the keys in the annotations, while the static factories build fixed entries in code and
 * leave unset fields null. Every factory returns a new instance, so a caller can change the result
 * without affecting later calls.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"id", "title", "spaceuri", "type", "enable", "min_amnt", "max_amnt", "min_length", "max_length", "risk_amount", "short", "require_pin"})
public class DashboardDataServiceResponse implements Serializable {

    @SerializedName("id") private Integer id;
    @SerializedName("title") private String title;
    @SerializedName("spaceuri") private String spaceUri;
    @SerializedName("type") private Integer type;
    @SerializedName("enable") private String enable;
    @SerializedName("min_amnt") private Integer minAmount;
    @SerializedName("max_amnt") private Integer maxAmount;
    @SerializedName("min_length") private Integer minLength;
    @SerializedName("max_length") private Integer maxLength;
    @SerializedName("risk_amount") private Double riskAmount;
    // The JSON key short fills the field sort; the factories use 2 for the purchase package and
    // 101 to 106 for the other entries.
    @SerializedName("short") private Integer sort;
    @SerializedName("require_pin") private Integer requirePin;


    // Leaves every field null; each static factory starts from this constructor and sets only what
    // it needs.
    public DashboardDataServiceResponse() {
    }

    // Sets only the title, and every other field stays null.
    public DashboardDataServiceResponse(String title) {
        this.title = title;
    }

    // Returns a fresh Resellers entry with route add_reseller and sort 105; id, type, enable and
    // every bound stay null.
    public static DashboardDataServiceResponse getAddReseller () {
        DashboardDataServiceResponse response = new DashboardDataServiceResponse();
        response.setTitle("Resellers");
        response.setSpaceUri("add_reseller");
        response.setSort(105);
        return response;
    }


    // Like getAddReseller, but with route d_reseller and sort 106, one above it.
    public static DashboardDataServiceResponse getAddResellerDirect() {
        DashboardDataServiceResponse response = new DashboardDataServiceResponse();
        response.setTitle("Add Reseller");
        response.setSpaceUri("d_reseller");
        response.setSort(106);
        return response;

    }

    // Builds the Billpay - History entry with sort 104 and every other field left null.
    public static DashboardDataServiceResponse getBillpayHistory() {
        DashboardDataServiceResponse response = new DashboardDataServiceResponse();
        response.setTitle("Billpay - History");
        response.setSpaceUri("billpay_history");
        response.setSort(104);
        return response;
    }

    // Builds the History entry with route history and sort 103; getHistoryPreviousMonth uses the
    // same sort value.
    public static DashboardDataServiceResponse getHistory() {
        DashboardDataServiceResponse response = new DashboardDataServiceResponse();
        response.setTitle("History");
        response.setSpaceUri("history");
        response.setSort(103);
        return response;
    }

    // Shares sort 103 with getHistory, so ordering by sort alone does not decide which of the two
    // comes first.
    public static DashboardDataServiceResponse getHistoryPreviousMonth() {
        DashboardDataServiceResponse response = new DashboardDataServiceResponse();
        response.setTitle("History - Previous Month") ;
        response.setSpaceUri("history_previous_month");
        response.setSort(103);
        return response;
    }

    // The only factory that fills the bounds and flags: enabled as the string 1, id 100, amount
    // range 100 to 1000, length range 10 to 12, type 0, risk amount 500.0 and sort 2. An ascending
    // sort by this value puts it ahead of the 101 to 106 entries. requirePin is left null.
    public static DashboardDataServiceResponse getPurchasePackage() {
        DashboardDataServiceResponse response = new DashboardDataServiceResponse();
        response.setEnable("1");
        response.setId(100);
        response.setMaxAmount(1000);
        response.setMinAmount(100);
        response.setMinLength(10);
        response.setMaxLength(12);
        response.setTitle("Package Recharge");
        response.setSpaceUri("purchasepackage");
        response.setType(0);
        response.setRiskAmount(500.0);
        response.setSort(2);
        return response;
    }

    // Report entry with sort 101, the lowest sort among the factories other than
    // getPurchasePackage.
    public static DashboardDataServiceResponse getReport() {
        DashboardDataServiceResponse response = new DashboardDataServiceResponse();
        response.setTitle("Report");
        response.setSpaceUri("report");
        response.setSort(101);
        return response;
    }

    // Support entry with route support and sort 102.
    public static DashboardDataServiceResponse getSupport() {
        DashboardDataServiceResponse response = new DashboardDataServiceResponse();
        response.setTitle("Support");
        response.setSpaceUri("support");
        response.setSort(102);
        return response;
    }

    // Enable is a string, not a boolean; getPurchasePackage stores 1 and the other factories leave
    // it null.
    public String getEnable() {
        return enable;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMaxAmount() {
        return maxAmount;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public Integer getRequirePin() {
        return requirePin;
    }

    public Double getRiskAmount() {
        return riskAmount;
    }

    public Integer getSort() {
        return sort;
    }

    public String getSpaceUri() {
        return spaceUri;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxAmount(Integer maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public void setRequirePin(Integer requirePin) {
        this.requirePin = requirePin;
    }

    public void setRiskAmount(Double riskAmount) {
        this.riskAmount = riskAmount;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSpaceUri(String spaceUri) {
        this.spaceUri = spaceUri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
