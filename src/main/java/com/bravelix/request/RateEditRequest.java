package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * Null fields are omitted by Jackson's NON_NULL and by Gson's default. A value passed as null is
 * absent from the request rather than sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "reseller_id", "rate_id", "rate",
        "charge", "commision", "enable", "auth_token" })
public class RateEditRequest {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("action")
    private String action;

    // The key is reseller_id here, while PaymentRequest and RatesRequest use res_userid.
    @SerializedName("reseller_id")
    private String resellerID;

    @SerializedName("rate_id")
    private Integer rateId;

    // rate, charge and commission are Double and go out as JSON numbers. Binary floating point
    // means a value such as 0.1 is not held exactly.
    @SerializedName("rate")
    private Double rate;

    @SerializedName("charge")
    private Double charge;

    // The wire key is spelled "commision" and differs from the field name commission. Renaming the
    // key changes the request, and @JsonPropertyOrder uses the same spelling.
    @SerializedName("commision")
    private Double commission;

    // enable is an Integer, not a Boolean, so it is written as a number rather than true or false.
    @SerializedName("enable")
    private Integer enable;

    @SerializedName("auth_token")
    private String authToken;

    /**
     *
     * @param deviceId
     * @param action
     * @param resellerID
     * @param rateId
     * @param rate
     * @param charge
     * @param commission
     * @param enable
     * @param authToken
     */
    public RateEditRequest(String deviceId, String action, String resellerID,
            Integer rateId, Double rate, Double charge, Double commission,
            Integer enable, String authToken) {
        super();
        this.deviceId = deviceId;
        this.action = action;
        this.resellerID = resellerID;
        this.rateId = rateId;
        this.rate = rate;
        this.charge = charge;
        this.commission = commission;
        this.enable = enable;
        this.authToken = authToken;
    }

    /**
     *
     * @return The action
     */
    public String getAction() {
        return action;
    }

    /**
     *
     * @return The authToken
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     *
     * @return The charge
     */
    public Double getCharge() {
        return charge;
    }

    /**
     *
     * @return The commission
     */
    public Double getCommission() {
        return commission;
    }

    /**
     *
     * @return The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     *
     * @return The enable
     */
    public Integer getEnable() {
        return enable;
    }

    /**
     *
     * @return The rate
     */
    public Double getRate() {
        return rate;
    }

    /**
     *
     * @return The rateId
     */
    public Integer getRateId() {
        return rateId;
    }

    /**
     *
     * @return The resellerID
     */
    public String getResellerID() {
        return resellerID;
    }

    /**
     *
     * @param action
     *            The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     *
     * @param authToken
     *            The authToken
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     *
     * @param charge
     *            The charge
     */
    public void setCharge(Double charge) {
        this.charge = charge;
    }

    /**
     *
     * @param commission
     *            The commision
     */
    public void setCommission(Double commission) {
        this.commission = commission;
    }

    /**
     *
     * @param deviceId
     *            The deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     *
     * @param enable
     *            The enable
     */
    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    /**
     *
     * @param rate
     *            The rate
     */
    public void setRate(Double rate) {
        this.rate = rate;
    }

    /**
     *
     * @param rateId
     *            The rateId
     */
    public void setRateId(Integer rateId) {
        this.rateId = rateId;
    }

    /**
     *
     * @param resellerID
     *            The resellerID
     */
    public void setResellerID(String resellerID) {
        this.resellerID = resellerID;
    }

}
