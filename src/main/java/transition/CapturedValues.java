package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the values captured for a transition on one view. It is passed to
 * {@link BaseTransition#captureStartValues(CapturedValues)} and
 * {@link BaseTransition#captureEndValues(CapturedValues)} for each view.
 */
public final class CapturedValues
{
    /**
     * The view that these values are tied to.
     */
    public final View view;

    /**
     * The values captured for the view, keyed by property name.
     */
    public final HashMap<String, Object> values = new HashMap<>();

    /**
     * The transitions that captured values for this view.
     */
    public final ArrayList<androidx.transition.Transition> transitions = new ArrayList<>();

    public CapturedValues(View view)
    {
        this.view = view;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof CapturedValues)
        {
            CapturedValues otherValues = (CapturedValues) other;
            // The view is compared by identity and the values by content. The transitions list
            // plays no part in equality or hashing.
            return (this.view == otherValues.view && this.values.equals(otherValues.values));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Requires a non-null view. Example: a view hash of 2 and a values hash of 5 give 31 * 2 +
        // 5 = 67.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        String returnValue =  "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (String s : values.keySet())
        {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }

}
