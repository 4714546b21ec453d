/*
 * Builds a request body for confirming a code: from wraps the given string, and Gson writes it
 * under the key cps-code.
 */
package com.torretra.android.model.api.trip;

import com.google.gson.annotations.SerializedName;

public class ApiTripCpsCodeConfirm {

  public static ApiTripCpsCodeConfirm from(final String cpsCode) {
    final ApiTripCpsCodeConfirm confirm = new ApiTripCpsCodeConfirm();
    confirm.cpsCode = cpsCode;
    return confirm;
  }

  @SerializedName("cps-code")
  String cpsCode;

}
