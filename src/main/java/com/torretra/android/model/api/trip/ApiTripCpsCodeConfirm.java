package com.torretra.android.model.api.trip;

import qa.b_2;

/**
 * Holds one code under the key "cps-code". from() stores it unchanged, null included.
 */
public class ApiTripCpsCodeConfirm {

  public static ApiTripCpsCodeConfirm from(final String cpsCode) {
    final ApiTripCpsCodeConfirm confirm = new ApiTripCpsCodeConfirm();
    confirm.cpsCode = cpsCode;
    return confirm;
  }

  @b_2("cps-code")
  String cpsCode;

}
