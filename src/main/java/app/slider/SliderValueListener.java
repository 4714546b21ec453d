package app.slider;

import io.apptik.widget.MultiSlider;

/** A slider listener that only needs the new value of the moved thumb. */
public interface SliderValueListener extends MultiSlider.OnThumbValueChangeListener {
    void onValueChanged(int value);

    @Override
    default void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
        onValueChanged(value);
    }
}
