/*
 * Describes one country entry as three strings, id, name and phone code, which Gson fills from the
 * keys id, name and phonecode.
 */
package com.bravelix.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"id", "name", "phonecode"})
public class CountryDataCountryResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    // Gson matches the one-word key phonecode through this annotation, so the Java field name can
    // differ from the key.
    @SerializedName("phonecode")
    private String phoneCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
