/*
 * Maps a reseller record: contact details, balance, status, login and creation dates, and its
 * service list. Implementing Serializable lets the whole object go into an Intent extra. Java
 * serialization writes every non-transient field, including the services list and each of its
 * elements. For Jackson, unknown keys are skipped, and keys the reply lacks leave their fields
 * null.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One reseller of the signed-in user. It travels in an Intent, so every field, services included,
 * must stay serializable. Ids, balance and status are kept as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"id", "username", "mobile", "email", "fullname", "balance", "status", "lastLogin", "creationDate", "services"})
public class ResellerDataResponse implements Serializable {

    // Text, so any arithmetic on the balance needs parsing by the caller.
    @SerializedName("balance")
    private String balance;

    @SerializedName("creationDate")
    private String creationDate;

    @SerializedName("email")
    private String email;

    @SerializedName("fullname")
    private String fullname;

    // Kept as text, so it can be sent back or compared without conversion.
    @SerializedName("id")
    private String id;

    @SerializedName("lastLogin")
    private String lastLogin;

    @SerializedName("mobile")
    private String mobile;

    // The getter returns this list reference and the setter stores the one it is given, so changes
    // made through either one are seen by this object.
    @SerializedName("services")
    private List<DashboardDataServiceResponse> services;

    @SerializedName("status")
    private String status;

    @SerializedName("username")
    private String username;

    public String getBalance() {
        return balance;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getEmail() {
        return email;
    }

    public String getFullname() {
        return fullname;
    }

    public String getId() {
        return id;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getMobile() {
        return mobile;
    }

    public List<DashboardDataServiceResponse> getServices() {
        return services;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setServices(List<DashboardDataServiceResponse> services) {
        this.services = services;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
