/*
 * Adds nothing to ChangeAuthenticationResponse, so it has the same fields, keys and accessors.
 */
package com.bravelix.response;

public class ChangePinResponse extends ChangeAuthenticationResponse {
}
