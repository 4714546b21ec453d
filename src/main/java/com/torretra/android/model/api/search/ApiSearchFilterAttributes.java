/*
 * Holds the criteria of a ride search filter, with defaults such as a 00:00 to 23:59 time window,
 * a handbag bag size and a minimum of one seat. The copy constructor clones a filter field by
 * field, equalFilters compares only the option fields, and equals and hashCode compare whole
 * filters while treating weekDays as an unordered collection in which null and empty match.
 * Instances are parcelled by ApiSearchFilterAttributes$$Parcelable, which reads and writes these
 * public fields directly.
 */
package com.torretra.android.model.api.search;

import java.util.Objects;

import app.form.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ApiSearchFilterAttributes {

    public String date = null;
    public List<Integer> weekDays = null;
    public String startTime = "00:00";
    public String endTime = "23:59";
    public Integer notifyByEmail = 0;
    public Integer notifyBySms = 0;
    public Integer notifyByPhone = 0;

    public String bagSize = "handbag";
    public Integer seatsMin = 1;

    public Integer priceMax = null;

    public Integer smoke = null;

    public String pets = null;

    public String start = "";
    public String end = "";
    public String title;

    public Integer ac = null;
    public Integer bikeRack = null;
    public Integer skiRack = null;
    public String paymentMethod = null;

    public ApiSearchFilterAttributes() {}

    /**
     * Shallow copy: every field is assigned directly, so weekDays is the same List object as in
     * filter, and a change to that list through either instance shows in both.
     */
    public ApiSearchFilterAttributes(ApiSearchFilterAttributes filter) {
        this.date = filter.date;
        this.weekDays = filter.weekDays;
        this.startTime = filter.startTime;
        this.endTime = filter.endTime;

        this.notifyByEmail = filter.notifyByEmail;
        this.notifyBySms = filter.notifyBySms;
        this.notifyByPhone = filter.notifyByPhone;

        this.bagSize = filter.bagSize;
        this.seatsMin = filter.seatsMin;

        this.priceMax = filter.priceMax;

        this.smoke = filter.smoke;

        this.pets = filter.pets;

        this.start = filter.start;
        this.end = filter.end;
        this.title = filter.title;

        this.ac = filter.ac;
        this.bikeRack = filter.bikeRack;
        this.skiRack = filter.skiRack;
        this.paymentMethod = filter.paymentMethod;
    }

    /**
     * Compares eleven option fields with Objects.equals; date, weekDays, start, end, title and the
     * three notify flags are ignored, so two filters for different places or days can still match
     * here.
     */
    public boolean equalFilters(ApiSearchFilterAttributes other) {
        return Objects.equals(this.seatsMin, other.seatsMin)
                && Objects.equals(this.priceMax, other.priceMax)
                && Objects.equals(this.bagSize, other.bagSize)
                && Objects.equals(this.smoke, other.smoke)
                && Objects.equals(this.pets, other.pets)
                && Objects.equals(this.startTime, other.startTime)
                && Objects.equals(this.endTime, other.endTime)
                && Objects.equals(this.ac, other.ac)
                && Objects.equals(this.bikeRack, other.bikeRack)
                && Objects.equals(this.skiRack, other.skiRack)
                && Objects.equals(this.paymentMethod, other.paymentMethod);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApiSearchFilterAttributes other = (ApiSearchFilterAttributes) o;

        // weekDays are copied into new lists before sorting, so the instances' own lists keep
        // their order. A null list becomes an empty one, so null equals an empty list and [3, 1]
        // equals [1, 3], while [1, 1] still differs from [1].
        List<Integer> weekdaysSorted = new ArrayList<>();

        if (this.weekDays != null) {
            weekdaysSorted.addAll(this.weekDays);
        }

        List<Integer> weekdaysSortedOther = new ArrayList<>();

        if (other.weekDays != null) {
            weekdaysSortedOther.addAll(other.weekDays);
        }

        Collections.sort(weekdaysSorted);

        Collections.sort(weekdaysSortedOther);

        // date, start and end go through CurrencyUtils.equalsOrBothEmpty rather than
        // Objects.equals; title takes no part in equality.
        return CurrencyUtils.equalsOrBothEmpty(this.date, other.date)
                && weekdaysSorted.equals(weekdaysSortedOther)
                && CurrencyUtils.equalsOrBothEmpty(this.start, other.start)
                && CurrencyUtils.equalsOrBothEmpty(this.end, other.end)
                && this.equalFilters(other)
                && Objects.equals(this.notifyByEmail, other.notifyByEmail)
                && Objects.equals(this.notifyBySms, other.notifyBySms)
                && Objects.equals(this.notifyByPhone, other.notifyByPhone);
    }

    @Override
    public int hashCode() {
        // Only fields that equals compares with Objects.equals are hashed; date, start, end and
        // title are left out, so those looser string checks cannot give equal filters different
        // hashes.
        int result = Objects.hash(startTime, endTime, seatsMin, priceMax,
                bagSize, smoke, pets, notifyByEmail, notifyBySms,
                notifyByPhone, ac, bikeRack, skiRack, paymentMethod);
        // Summing element hashes makes the result independent of list order, matching the sorted
        // comparison in equals: [1, 3] and [3, 1] both add to 4, and a null or empty list adds 0.
        int weekDaysHash = 0;
        if (weekDays != null) {
            for (Integer day : weekDays) {
                weekDaysHash += Objects.hashCode(day);
            }
        }
        result = 31 * result + weekDaysHash;
        return result;
    }
}
