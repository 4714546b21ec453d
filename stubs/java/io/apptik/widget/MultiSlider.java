// Stand-in for io.apptik.widget:multislider's MultiSlider (not served by any registry): a view
// holding its thumbs (app:thumbNumber, two unless set) on a range (app:scaleMin to app:scaleMax, 0 to
// 100 by 1 unless set); a thumb's new value is kept within the range and reported to the listener.
// It draws a plain track and its thumbs (blue, grey when disabled), and a drag moves the nearest
// thumb, up to its neighbours.
package io.apptik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torretra.android.R;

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
                invalidate();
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
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Thumb dragged;

    public MultiSlider(Context context) {
        this(context, null);
    }

    /**
     * Reads only scaleMin, scaleMax and thumbNumber; the library's styling attributes, such as its
     * thumb and track drawables, are not read here.
     */
    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiSlider);
        min = a.getInt(R.styleable.MultiSlider_scaleMin, min);
        max = Math.max(min, a.getInt(R.styleable.MultiSlider_scaleMax, max));
        int count = a.getInt(R.styleable.MultiSlider_thumbNumber, 2);
        a.recycle();
        for (int i = 0; i < count; i++) {
            Thumb thumb = new Thumb();
            thumb.value = i == 0 ? min : max;
            thumbs.add(thumb);
        }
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
        invalidate();
    }

    public int getMin() {
        return min;
    }

    public void setMin(int newMin) {
        min = Math.min(max, newMin);
        for (Thumb thumb : thumbs) if (thumb.value < min) thumb.setValue(min);
        invalidate();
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

    private float radius() {
        return Math.min(getHeight() / 2f, 12 * getResources().getDisplayMetrics().density);
    }

    private float xOf(int value) {
        float r = radius();
        return r + (max == min ? 0 : (value - min) * (getWidth() - 2 * r) / (max - min));
    }

    /**
     * Draws a grey line and filled circles in fixed colours, sized by radius(), with no coloured
     * range between thumbs; the library draws its track, range and thumbs from drawables that
     * styles can set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, r = radius();
        paint.setColor(0xFF9E9E9E);
        paint.setStrokeWidth(r / 3);
        canvas.drawLine(r, y, getWidth() - r, y, paint);
        paint.setColor(isEnabled() ? 0xFF1E6FC8 : 0xFFBDBDBD);
        for (Thumb thumb : thumbs) canvas.drawCircle(xOf(thumb.value), y, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || thumbs.isEmpty()) return false;
        float x = event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = thumbs.get(0);
            for (Thumb thumb : thumbs) if (Math.abs(xOf(thumb.value) - x) < Math.abs(xOf(dragged.value) - x)) dragged = thumb;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            dragged = null;
        }
        if (dragged != null) {
            int i = thumbs.indexOf(dragged), r = Math.round(radius());
            int value = min + Math.round((x - r) * (max - min) / Math.max(1, getWidth() - 2 * r) / step) * step;
            int low = i > 0 ? thumbs.get(i - 1).value : min, high = i < thumbs.size() - 1 ? thumbs.get(i + 1).value : max;
            dragged.setValue(Math.max(low, Math.min(high, value)));
        }
        return true;
    }
}
