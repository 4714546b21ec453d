/*
 * Turns the driver's ride preferences, given as a bag size index and flags, into the string values
 * this request sends for bag size, pets, smoking, bike rack and ski rack.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAnnouncePreferences {

        @SerializedName("bagSize")
        String bagSize;
        @SerializedName("pets")
        String pets;
        @SerializedName("smoke")
        String smoke;
        @SerializedName("bikeRack")
        String bikeRack;
        @SerializedName("skiRack")
        String skiRack;

        public RequestAnnouncePreferences(int selectedBagSize, boolean petsAllowed, boolean petsInCages, boolean smokingAllowed, boolean bikeRack, boolean skiRack) {
                // Index 2 maps to big and 1 to small. Any other value, including 0 or an
                // out-of-range number like 5, maps to handbag.
                if (selectedBagSize == 2) {
                        this.bagSize = "big";
                }else if (selectedBagSize == 1) {
                        this.bagSize = "small";
                }else {
                    this.bagSize = "handbag";
                }
                // petsInCages counts only when pets are allowed. (true, true) gives caged, (true,
                // false) gives yes, and (false, either) gives no.
                if  (petsAllowed) {
                        if (petsInCages) {
                                this.pets = "caged";
                        }else{
                                this.pets = "yes";
                        }
                }else{
                        this.pets = "no";
                }
                // Each boolean becomes the string yes or no rather than a JSON boolean.
                smoke = smokingAllowed ? "yes" : "no";
                this.bikeRack = bikeRack ? "yes" : "no";
                this.skiRack = skiRack ? "yes" : "no";
        }
}
