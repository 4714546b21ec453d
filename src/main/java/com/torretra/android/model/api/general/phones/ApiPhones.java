/*
 * A list of Phone objects, marked @Parcel, with helpers that filter it. Most of the helpers start
 * from getValidPhones, which drops null entries and phones without an id. getEntries and
 * getEntryValues build two lists in step with each other: display labels and id strings.
 */
package com.torretra.android.model.api.general.phones;

import java.util.ArrayList;
import java.util.HashSet;

import org.parceler.Parcel;

@Parcel
public class ApiPhones extends ArrayList< Phone > {

    /**
     * The labels and the ids both come from getValidPhones. Both also drop privacy
     * phones, so the two lists stay the same length.
     */
    public ArrayList< String > getEntries() {
        ArrayList< String > entries = new ArrayList<>();

        for ( Phone p : getValidPhones() ) {
            if ( !p.isPrivacy() ) {
                entries.add( p.getFormattedString() );
            }
        }

        return entries;
    }

    /**
     * For phones with id 5 (public), id 7 (privacy) and one without an id, this gives ["5"], and
     * getEntries gives the label of phone 5.
     */
    public ArrayList< String > getEntryValues() {
        ArrayList< String > entryValues = new ArrayList<>();

        for ( Phone p : getValidPhones() ) {
            if ( !p.isPrivacy() ) {
                entryValues.add( p.getIdString() );
            }
        }

        return entryValues;
    }

    public Phone getFirstPhone() {
        // Returns null for an empty list or a null first element; it never looks past index 0.
        if ( this.size() == 0 || this.get( 0 ) == null ) {
            return null;
        } else {
            return this.get( 0 );
        }
    }

    public ArrayList< Phone > getUnverifiedPhones() {
        ArrayList< Phone > unverfiedPhones = new ArrayList<>();

        for ( Phone p : this ) {
            // Null entries are skipped. A phone whose isVerified is null counts as unverified, and
            // no id is needed here, unlike in getValidPhones.
            if ( p != null && !p.isVerified() ) {
                unverfiedPhones.add( p );
            }
        }

        return unverfiedPhones;
    }

    /**
     * Returns the phones that are not null and have an id.
     */
    public ArrayList< Phone > getValidPhones() {
        ArrayList< Phone > phones = new ArrayList<>();

        for ( int i = 0; i < this.size(); i++ ) {
            if ( this.get( i ) != null && !this.get( i ).getIdString().equals( "" ) ) {
                phones.add( this.get( i ) );
            }
        }

        return phones;
    }

    public HashSet< String > getValues() {
        HashSet< String > values = new HashSet<>();

        // Unlike getEntries, privacy phones are kept. Equal labels collapse into one entry, and a
        // phone with no formattedString adds "".
        for ( Phone p : getValidPhones() ) {
            values.add( p.getFormattedString() );
        }

        return values;
    }
}
