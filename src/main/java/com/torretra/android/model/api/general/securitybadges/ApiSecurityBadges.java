/*
 * Keeps a list of Badge entries with getters for fixed names. Each getter returns the first badge
 * whose name equals its key, or null when none matches.
 */
package com.torretra.android.model.api.general.securitybadges;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ApiSecurityBadges extends ArrayList<Badge> {

    @SuppressWarnings("unused")
    public ApiSecurityBadges(){}


    private Badge getBadge(String string) {

        // An empty key returns null without scanning. Otherwise null badges are skipped and the
        // first match in list order wins.
        if (string.equals("")) return null;

        for (Badge badge : this) {
            if (badge == null) continue;
            if (badge.getName().equals(string))  return badge;
        }

        return null;
    }

    public Badge getBadgeEmail() {
        return this.getBadge("emailAccess");
    }

    public Badge getBadgeLicence() {
        return this.getBadge("licenceValid");
    }

    public Badge getBadgePhone() {
        return this.getBadge("phoneAccess");
    }


}
