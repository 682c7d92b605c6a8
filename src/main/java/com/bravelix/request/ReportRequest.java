/*
 * Reuses ProfileRequest's three fields, so it serializes to device_id, action and auth_token.
 */
package com.bravelix.request;

public class ReportRequest extends ProfileRequest {

	public ReportRequest(String deviceId, String action, String authToken) {
		super(deviceId, action, authToken);
	}

}
