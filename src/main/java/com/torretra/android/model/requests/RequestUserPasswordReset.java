package com.torretra.android.model.requests;

import qa.b_2;

public class RequestUserPasswordReset {

	@b_2("email")
	String email;
	
	/**
	 * Carries only the email, stored unchanged.
	 */
	public RequestUserPasswordReset(String email) {
		this.email = email;
	}
}
