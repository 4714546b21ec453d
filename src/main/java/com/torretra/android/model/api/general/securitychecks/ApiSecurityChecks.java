/*
 * A list of security checks that can filter itself down to entries that have a non-empty key and a
 * true checked flag, and can report whether a given key is checked.
 */
package com.torretra.android.model.api.general.securitychecks;

import java.util.ArrayList;

public class ApiSecurityChecks extends ArrayList<SecurityCheck> {
    public ArrayList<SecurityCheck> getValidSecurityChecks() {
        ArrayList<SecurityCheck> checks = new ArrayList<>();
        for (SecurityCheck check : this) {
            // getKey turns a null key into an empty string, so entries without a key are dropped
            // here along with null and unchecked entries.
            if (check != null && !check.getKey().equals("") && check.isChecked()) checks.add(check);
        }
        return checks;
    }

    public boolean isChecked(String key) {
        // Without this guard, an entry whose key is null would match the empty string, because
        // getKey turns null into an empty string.
        if (key == null || key.equals("")) return false;
        for (SecurityCheck check : this)
            if (check != null && check.isKeyChecked(key)) return true;
        return false;
    }
}
