/*
 * Adds nothing to ChangeAuthenticationResponse; it inherits both fields and all accessors.
 */
package com.bravelix.response;

public class ChangePasswordResponse extends ChangeAuthenticationResponse {
}
