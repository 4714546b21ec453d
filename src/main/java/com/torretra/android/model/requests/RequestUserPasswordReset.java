/*
 * Request body holding only an email address, serialized by Gson under the "email" key.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestUserPasswordReset {

	@SerializedName("email")
	String email;
	
	public RequestUserPasswordReset(String email) {
		this.email = email;
	}
}
