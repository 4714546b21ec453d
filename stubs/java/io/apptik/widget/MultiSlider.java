// Stand-in for io.apptik.widget:multislider's MultiSlider (not served by any registry): a plain view
// holding two thumbs on a range (0 to 100 by 1 unless set); a thumb's new value is kept within the
// range and reported to the listener. It draws nothing and takes no touches.
package io.apptik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public final class Thumb {
        private int value;

        public int getValue() {
            return value;
        }

        public Thumb setValue(int newValue) {
            int clamped = Math.max(min, Math.min(max, newValue));
            if (clamped != value) {
                value = clamped;
                if (listener != null) listener.onValueChanged(MultiSlider.this, this, thumbs.indexOf(this), clamped);
            }
            return this;
        }
    }

    private final List<Thumb> thumbs = new ArrayList<>();
    private int min = 0;
    private int max = 100;
    private int step = 1;
    private OnThumbValueChangeListener listener;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbs.add(new Thumb());
        Thumb last = new Thumb();
        last.value = max;
        thumbs.add(last);
    }

    public Thumb getThumb(int index) {
        return thumbs.get(index);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int newMax) {
        max = Math.max(min, newMax);
        for (Thumb thumb : thumbs) if (thumb.value > max) thumb.setValue(max);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int newMin) {
        min = Math.min(max, newMin);
        for (Thumb thumb : thumbs) if (thumb.value < min) thumb.setValue(min);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int newStep) {
        step = newStep;
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener newListener) {
        listener = newListener;
    }
}
