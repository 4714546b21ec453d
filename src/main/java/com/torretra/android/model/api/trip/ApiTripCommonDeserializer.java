package com.torretra.android.model.api.trip;

import java.lang.reflect.Type;

import pa.n_2;
import pa.q_2;
import pa.r_2;
import pa.s_2;
import pa.u_2;

/**
 * Unwraps a type/attributes envelope into ApiTripRide or ApiTripReservation by the type value.
 * Anything else, including an unknown type, is read whole as a plain ApiTrip.
 */
public class ApiTripCommonDeserializer implements r_2 {

  @Override
  public ApiTrip deserialize(
      final s_2 json,
      final Type typeOfT,
      final q_2 context) {

    final u_2 jsonObject = json.d();
    final n_2 gson = new n_2();
    final ra.n_2 members = jsonObject.l;
    if (members.containsKey("type") && members.containsKey("attributes")) {
      final s_2 typeElement = jsonObject.i("type");
      final s_2 attributesElement = jsonObject.i("attributes");
      final String typeString = typeElement.h();
      if (typeString != null && typeString.equals("Ride")) {
        return (ApiTrip) gson.e(attributesElement, ApiTripRide.class);
      } else if (typeString != null && typeString.equals("Reservation")) {
        return (ApiTrip) gson.e(attributesElement, ApiTripReservation.class);
      }
    }

    return (ApiTrip) gson.e(json, ApiTrip.class);
  }

}
