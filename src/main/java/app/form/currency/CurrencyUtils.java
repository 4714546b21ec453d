/*
 * Provides static string and currency helpers: a compare that treats null and empty alike, and
 * whole-dollar Canadian currency formatting chosen by the device language.
 */
package app.form.currency;

import java.util.Objects;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class CurrencyUtils {
    public static boolean equalsOrBothEmpty(String s, String s2) {
        // Null and "" count as the same, so (null, "") gives true; otherwise Objects.equals
        // decides, so (null, "a") gives false.
        if ((s == null || s.isEmpty()) && (s2 == null || s2.isEmpty())) {
            return true;
        }
        return Objects.equals(s, s2);
    }

    public static String formatCurrency(int i) {
        // English selects Locale.CANADA and any other language selects CANADA_FRENCH; for example,
        // 1500 gives $1,500 in English, while French places the $ after the amount.
        Locale locale = Objects.equals(Locale.getDefault().getLanguage(), "en") ? Locale.CANADA : Locale.CANADA_FRENCH;
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        // No cents are printed; since the input is an int, nothing is rounded away.
        currencyInstance.setMaximumFractionDigits(0);
        return currencyInstance.format(i);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
