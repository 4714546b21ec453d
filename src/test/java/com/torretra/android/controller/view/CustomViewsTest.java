/*
 * Builds the app's custom views from Robolectric attribute sets, as if they were inflated from
 * XML, and checks what each one shows. The views use a ContextThemeWrapper around the application
 * with AppTheme, so themed attributes and colors such as ae_text_hint resolve. The avatar test
 * instead attaches its view to a started AppCompatActivity and polls the main looper while the
 * image loads. Binding fields are checked by the role the assertions give them (title, subtitle,
 * icon, letter), whatever their names.
 */
package com.torretra.android.controller.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.torretra.android.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * Shared by the first three tests; each view built on it reads its attributes and colors
     * through AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void announceButtonShowsTheTitleSubtitleAndIconSetInXml() {
        // Each addAttribute stands for an XML attribute, so the constructor reads them just as it
        // would from a layout.
        AEViewAnnounceButton button = new AEViewAnnounceButton(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.announceButtonTitle, "Montréal")
                .addAttribute(R.attr.announceButtonSubtitle, "Sherbrooke")
                .addAttribute(R.attr.announceButtonIcon, "@drawable/ic_announce_car")
                .addAttribute(R.attr.announceButtonSubsubtitleVisible, "false")
                .addAttribute(R.attr.announceButtonArrowVisible, "false")
                .build());

        // productDescription, cast to TextView, holds the title text.
        assertEquals("Montréal", ((TextView) button.binding.productDescription).getText().toString());
        // rootFrame, cast to TextView, holds the subtitle text.
        assertEquals("Sherbrooke", ((TextView) button.binding.rootFrame).getText().toString());
        // getCreatedFromResId gives the resource id that the shadow drawable was loaded from,
        // which is how the icon attribute is checked.
        assertEquals(R.drawable.ic_announce_car,
                shadowOf(((ImageView) button.binding.creditAmount).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, ((TextView) button.binding.rootFrame).getVisibility());
        // With subsubtitle visibility set to false, discountDescription becomes GONE. With arrow
        // visibility set to false, the ImageView contentContainer becomes INVISIBLE, so it still
        // keeps its space.
        assertEquals(View.GONE, ((TextView) button.binding.discountDescription).getVisibility());
        assertEquals(View.INVISIBLE, ((ImageView) button.binding.contentContainer).getVisibility());
    }

    @Test
    public void progressContainerLoadingFromXmlDisablesItsChildrenUntilDone() {
        AEViewProgressContainer container = new AEViewProgressContainer(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progressContainerLoading, "true")
                .build());
        TextView child = new TextView(context);
        container.addView(child);
        // The view is built in code rather than inflated, so onFinishInflate is called by hand,
        // after the child is added, so that the child exists when it runs.
        container.onFinishInflate();

        assertEquals(View.VISIBLE, container.progressBar.getVisibility());
        assertFalse(child.isEnabled());

        // Turning loading off hides the progress bar with INVISIBLE and enables the child again.
        container.setIsLoading(false);
        assertEquals(View.INVISIBLE, container.progressBar.getVisibility());
        assertTrue(child.isEnabled());
    }

    @Test
    public void textViewClearShowsItsXmlHintAsTextAndItsEraseButtonTellsTheListener() {
        AEViewTextViewClear field = new AEViewTextViewClear(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textViewClearHint, "Date")
                .build());
        // A one-element array lets the lambda count calls, since a plain local int cannot be
        // changed inside a lambda.
        int[] cleared = {0};
        field.setOnTextClearedListener(() -> cleared[0]++);

        // With no text, the hint is shown as the TextView's own text in the hint color, getText()
        // stays empty, and the erase icon is INVISIBLE.
        assertEquals("Date", field.views.textView.getText().toString());
        assertEquals("", field.getText());
        assertEquals(context.getColor(R.color.ae_text_hint), field.views.textView.getCurrentTextColor());
        assertEquals(View.INVISIBLE, field.views.imageView.getVisibility());

        // Real text switches the TextView to the black text color and shows the erase icon.
        field.setText("Lundi");
        assertEquals("Lundi", field.getText());
        assertEquals(context.getColor(R.color.ae_text_black), field.views.textView.getCurrentTextColor());
        assertEquals(View.VISIBLE, field.views.imageView.getVisibility());

        field.views.imageView.performClick();
        // A single click on the erase icon calls the listener exactly once.
        assertEquals(1, cleared[0]);
    }

    /** The avatar shows its letter until the photo at its URL has loaded through the app's Glide API. */
    @Test
    public void letterImageLoadsItsPhotoThroughGlideAndHidesTheLetter() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AEViewLetterImage avatar = new AEViewLetterImage(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.letterImageLetter, "Marie").build());
        activity.setContentView(avatar);
        TextView letter = (TextView) avatar.binding.extra;
        // The letter is the first character of the letterImageLetter attribute.
        assertEquals("M", letter.getText().toString());

        // An 8 by 8 PNG written to a temporary file gives Glide a local file URI, so no network is
        // needed.
        File photo = File.createTempFile("avatar", ".png");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        avatar.setImageUrl(photo.toURI().toString(), true);
        ImageView image = (ImageView) avatar.binding.imageView;
        // Glide decodes off the main thread, so the loop idles the main looper and sleeps until
        // the letter is no longer VISIBLE. It gives up after 200 rounds of 10 ms, about two
        // seconds plus idling time, and the assertions below then fail.
        for (int i = 0; i < 200 && letter.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(image.getDrawable() != null);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, letter.getVisibility());
    }
}
