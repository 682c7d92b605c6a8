/*
 * Describes one send call as nine String values: device, action and token, then the target number,
 * amount, pin, type, country and operator. Gson maps each field to the key in its @SerializedName,
 * and under Jackson NON_NULL any field left null is omitted instead of written as null. Nothing in
 * the class parses or checks a value; every getter returns exactly what the constructor or setter
 * stored.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "device_id", "action", "auth_token", "number", "amount",
        "pin", "type", "country", "operator" })
public class SendRequest {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("action")
    private String action;

    @SerializedName("auth_token")
    private String authToken;

    // Kept as text, so a number such as "0171" keeps its leading zero.
    @SerializedName("number")
    private String number;

    // Amount is a String, not a number, so it goes out as a JSON string, for example "10" rather
    // than 10; PaymentRequest sends its amount as an Integer.
    @SerializedName("amount")
    private String amount;

    @SerializedName("pin")
    private String pin;

    // Type is a free String here, while PaymentRequest carries its type as an Integer.
    @SerializedName("type")
    private String type;

    @SerializedName("country")
    private String country;

    // Operator comes last both in the constructor and in the listed property order.
    @SerializedName("operator")
    private String operator;

    // Nine String parameters with the auth token third, unlike PaymentRequest where it comes last.
    // A misordered call still compiles and sends values under the wrong keys.
    public SendRequest(String deviceId, String action, String authToken,
            String number, String amount, String pin, String type,
            String country, String operator) {
        super();
        this.deviceId = deviceId;
        this.action = action;
        this.authToken = authToken;
        this.number = number;
        this.amount = amount;
        this.pin = pin;
        this.type = type;
        this.country = country;
        this.operator = operator;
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
     * @return The amount
     */
    public String getAmount() {
        return amount;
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
     * @return The country
     */
    public String getCountry() {
        return country;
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
     * @return The number
     */
    public String getNumber() {
        return number;
    }

    /**
     *
     * @return The operator
     */
    public String getOperator() {
        return operator;
    }

    /**
     *
     * @return The pin
     */
    public String getPin() {
        return pin;
    }

    /**
     *
     * @return The type
     */
    public String getType() {
        return type;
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
     * @param amount
     *            The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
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
     * @param country
     *            The country
     */
    public void setCountry(String country) {
        this.country = country;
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
     * @param number
     *            The number
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     *
     * @param operator
     *            The operator
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     *
     * @param pin
     *            The pin
     */
    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     *
     * @param type
     *            The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
