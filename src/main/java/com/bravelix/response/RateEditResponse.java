/*
 * Reuses the fields and accessors of BillpayResponse unchanged for the rate edit reply.
 */
package com.bravelix.response;

public class RateEditResponse extends BillpayResponse {
}
