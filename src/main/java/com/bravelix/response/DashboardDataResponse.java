/*
 * Carries the dashboard payload: login flag, username and full name, mobile, a numeric type,
 * balance, notice text and the list of DashboardDataServiceResponse entries. Gson maps each field
 * from the key in its annotation, and Jackson skips keys it does not know. All scalar fields are
 * boxed, so any of them may be null.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"login", "username", "fullname", "mobile", "type", "balance", "notice", "services"})
public class DashboardDataResponse {

    @SerializedName("login") private Boolean login;
    @SerializedName("username") private String username;
    @SerializedName("fullname") private String fullname;
    @SerializedName("mobile") private String mobile;
    @SerializedName("type") private Integer type;
    // A boxed Double, like login and type: unboxing a missing value into a primitive throws
    // NullPointerException.
    @SerializedName("balance") private Double balance;
    @SerializedName("notice") private String notice;
    // Starts as an empty ArrayList, so an instance built through the default constructor and never
    // given services returns an empty list rather than null; setServices can still store null or
    // any other list, which is kept as given.
    @SerializedName("services") private List<DashboardDataServiceResponse> services = new ArrayList<>();

    public Double getBalance() {
        return balance;
    }

    public String getFullname() {
        return fullname;
    }

    public Boolean getLogin() {
        return login;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNotice() {
        return notice;
    }

    public List<DashboardDataServiceResponse> getServices() {
        return services;
    }

    public Integer getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setLogin(Boolean login) {
        this.login = login;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setServices(List<DashboardDataServiceResponse> services) {
        this.services = services;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
