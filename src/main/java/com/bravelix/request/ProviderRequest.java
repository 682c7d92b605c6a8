/*
 * Passes device id, action and token unchanged to OperatorRequest, adding no fields.
 */
package com.bravelix.request;

public class ProviderRequest extends OperatorRequest {

	public ProviderRequest(String deviceId, String action, String authToken) {
		super(deviceId, action, authToken);
	}

}
