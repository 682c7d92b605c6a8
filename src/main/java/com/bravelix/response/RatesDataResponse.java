/*
 * Holds one rate row of ten string fields, one element of the data list in RatesResponse. Gson
 * maps each field by its SerializedName; several keys use snake_case, and the commission field
 * reads the key spelled "commision". Being Serializable, a row can also go through Java
 * serialization, and with no serialVersionUID declared the JVM derives one from the class shape,
 * so adding or removing a field changes it.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"id", "res_id", "service_id", "service_name", "type", "prefix", "rate", "commision", "charge", "enable"})
public class RatesDataResponse implements Serializable {

    @SerializedName("charge")
    private String charge;

    // Field and accessors are spelled commission while the key is "commision"; changing the key
    // here would stop Gson from reading the value.
    @SerializedName("commision")
    private String commission;

    @SerializedName("enable")
    private String enable;

    @SerializedName("id")
    private String id;

    // Kept as text, so leading zeros in the sent string survive.
    @SerializedName("prefix")
    private String prefix;

    // Rate, charge and commission are all strings, so any arithmetic needs parsing by the caller,
    // and a missing key yields null, not zero.
    @SerializedName("rate")
    private String rate;

    @SerializedName("res_id")
    private String resId;

    @SerializedName("service_id")
    private String serviceId;

    @SerializedName("service_name")
    private String serviceName;

    @SerializedName("type")
    private String type;

    public String getCharge() {
        return charge;
    }

    public String getCommission() {
        return commission;
    }

    public String getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRate() {
        return rate;
    }

    public String getResId() {
        return resId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getType() {
        return type;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
