package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torretra.android.model.api.general.preferences.Preference;

import java.util.List;

/** Inflates an adapter row from its parent's context, and the string-building steps the code shares. */
public final class ViewInflater {

    private ViewInflater() { }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Adds the preference's rule icon to icons when it has one. */
    public static void addIcon(Preference preference, List<Integer> icons) {
        int icon = preference.getIcon();
        if (icon != -1) icons.add(icon);
    }
}
