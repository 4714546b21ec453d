package app.announce3;

/**
 * A screen with a Next button that its fragment enables while the form is valid.
 */
public interface NextButtonHost {

    void setNextButtonEnabled(boolean enabled);
}
