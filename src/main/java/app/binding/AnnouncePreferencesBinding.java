/*
 * One mutable class binds four announce layouts, with one constructor for each layout, so the
 * constructor that ran decides which fields hold views. Each constructor stores root and its own
 * screen's views. For some views it also writes the same object into a second field name, so code
 * reading either name finds that view. The other three layouts' fields stay null, so a screen must
 * read only the names its own constructor fills.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.torretra.android.controller.view.AEViewAnnounceButton;
import com.torretra.android.controller.view.AEViewCarColorCircle;
import com.torretra.android.controller.view.AEViewProgressContainer;

/**
 * View binding shared by four announce layouts (the start screen, the review screen, the car and
 * seats form, the preferences form): each constructor fills the names its screen reads; the others
 * stay null.
 */
public final class AnnouncePreferencesBinding {

    /**
     * The only final field; every constructor sets it, and getRoot returns it.
     */
    public final LinearLayout root;

    // fragment_announce_start
    public View progressContainer, button, dateField, endField, startField, timeField, savedLayout, recyclerView, countView, countTitleView;
    /** Other names of the start screen's fields, as DialogActionListener and MainTabSelectedListener read them. */
    public View dateText, departureField, arrivalField;

    // fragment_announce_verification
    public View carButton, dropButton, messageButton, pickupButton, preferencesButton, intermediateList, subtitleText, titleText, intermediateView;
    /** The pickup button, as the invalid-time dialog reads it. */
    public View announceButton;

    // fragment_edit_announce_car
    public View carColorCircle, paymentModeImage, carImage, carsLoadedLayout, focusLayout, carsLoadingImage, pricesList, carModelText, paymentExplanationText, seatsText;
    /** Other names of the ride car form's model and seats fields, its loading image and its loaded list. */
    public View carModelField, seatsField, loadingImage, container;

    // fragment_announce_preferences
    public View aeviewannouncepreferenceAnnouncePreferencesFragmentBike, aeviewannouncepreferenceAnnouncePreferencesFragmentCaged,
            aeviewannouncepreferenceAnnouncePreferencesFragmentPets, aeviewannouncepreferenceAnnouncePreferencesFragmentSki,
            aeviewannouncepreferenceAnnouncePreferencesFragmentSmoke, linearlayoutAnnouncePreferencesFragmentCaged,
            multisliderAnnouncePreferencesFragmentBag, textviewAnnouncePreferencesFragmentHeader, textviewAnnouncePreferencesFragmentLegalChart;
    /** The caged row, as CheckedChangeListener reads it. */
    public View tertiary;

    /**
     * Start-screen constructor: the progress container is stored in a plain View field, so a
     * caller must cast it back to AEViewProgressContainer to reach that class's own methods.
     */
    public AnnouncePreferencesBinding(LinearLayout root, AEViewProgressContainer progressContainer, View button, View dateField, View endField,
            View startField, View timeField, View savedLayout, View recyclerView, View countView, View countTitleView) {
        this.root = root;
        this.progressContainer = progressContainer;
        this.button = button;
        // Chained assignment stores the date, end and start fields under two names each; here
        // dateText holds the date field, while the review constructor puts its own date text into
        // dateText.
        this.dateField = this.dateText = dateField;
        this.endField = this.arrivalField = endField;
        this.startField = this.departureField = startField;
        this.timeField = timeField;
        this.savedLayout = savedLayout;
        this.recyclerView = recyclerView;
        this.countView = countView;
        this.countTitleView = countTitleView;
    }

    /**
     * Review-screen constructor: carButton arrives as an AEViewAnnounceButton but is kept only as
     * a View, and the pickup button is the one view given a second name.
     */
    public AnnouncePreferencesBinding(LinearLayout root, AEViewAnnounceButton carButton, View dropButton, View messageButton, View pickupButton,
            View preferencesButton, View intermediateList, View dateText, View subtitleText, View titleText, View intermediateView) {
        this.root = root;
        this.carButton = carButton;
        this.dropButton = dropButton;
        this.messageButton = messageButton;
        // announceButton and pickupButton are the same object, so a change made through either
        // name shows on the pickup button.
        this.pickupButton = this.announceButton = pickupButton;
        this.preferencesButton = preferencesButton;
        this.intermediateList = intermediateList;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.intermediateView = intermediateView;
    }

    /**
     * Car-form constructor: the loaded layout, loading image, model text and seats text each go
     * under two names, so code reading either name sees the same view.
     */
    public AnnouncePreferencesBinding(LinearLayout root, AEViewCarColorCircle carColorCircle, View paymentModeImage, View carImage, View carsLoadedLayout,
            View focusLayout, View carsLoadingImage, View pricesList, View carModelText, View paymentExplanationText, View seatsText) {
        this.root = root;
        this.carColorCircle = carColorCircle;
        this.paymentModeImage = paymentModeImage;
        this.carImage = carImage;
        // container is carsLoadedLayout, so showing or hiding one also shows or hides the other.
        this.carsLoadedLayout = this.container = carsLoadedLayout;
        this.focusLayout = focusLayout;
        this.carsLoadingImage = this.loadingImage = carsLoadingImage;
        this.pricesList = pricesList;
        this.carModelText = this.carModelField = carModelText;
        this.paymentExplanationText = paymentExplanationText;
        this.seatsText = this.seatsField = seatsText;
    }

    /** The preferences form; its seventh view is unused. */
    public AnnouncePreferencesBinding(LinearLayout root, View bike, View caged, View pets, View ski, View smoke, View cagedLayout,
            View unused, View bagSlider, View header, View legalChart) {
        // Preferences constructor: root, then five preference views, the caged row layout, the bag
        // slider, the header and the legal chart; only the caged layout gets a second name.
        this.root = root;
        this.aeviewannouncepreferenceAnnouncePreferencesFragmentBike = bike;
        this.aeviewannouncepreferenceAnnouncePreferencesFragmentCaged = caged;
        this.aeviewannouncepreferenceAnnouncePreferencesFragmentPets = pets;
        this.aeviewannouncepreferenceAnnouncePreferencesFragmentSki = ski;
        this.aeviewannouncepreferenceAnnouncePreferencesFragmentSmoke = smoke;
        // tertiary gets the caged row layout, not the caged preference view stored two lines
        // above.
        this.linearlayoutAnnouncePreferencesFragmentCaged = this.tertiary = cagedLayout;
        this.multisliderAnnouncePreferencesFragmentBag = bagSlider;
        this.textviewAnnouncePreferencesFragmentHeader = header;
        this.textviewAnnouncePreferencesFragmentLegalChart = legalChart;
    }

    /**
     * Returns the root passed to whichever constructor ran; it is null only if the caller passed
     * null.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
