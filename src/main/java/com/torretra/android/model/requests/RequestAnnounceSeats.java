/*
 * Request body for announcing seats: the car id, the seat count, a string-keyed price map and a
 * payment method.
 */
package com.torretra.android.model.requests;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class RequestAnnounceSeats {

        @SerializedName("carId")
        int carId;
        @SerializedName("seats")
        int seats;
        @SerializedName("prices")
        HashMap<String, Integer> prices;
        @SerializedName("paymentMethod")
        PaymentMethod paymentMethod;

        public RequestAnnounceSeats(int carId, int seats, HashMap<String, Integer> prices, PaymentMethod paymentMethod) {
                this.carId = carId;
                this.seats = seats;
                // The price map is kept by reference, so later changes by the caller show up in
                // this request.
                this.prices = prices;
                this.paymentMethod = paymentMethod;
        }

        /**
         * Gson writes cash or transfer and also accepts the upper-case names when reading.
         */
        public enum PaymentMethod {
                @SerializedName(value = "cash", alternate = {"CASH"})
                CASH,
                @SerializedName(value = "transfer", alternate = {"TRANSFER"})
                TRANSFER
        }
}
