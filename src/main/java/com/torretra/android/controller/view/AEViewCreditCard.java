/*
 * Builds a vertical credit-card entry form from a layout, binds its required child views into one
 * holder, and wires shared text, editor-action, click and global-layout listeners onto them.
 * Getters read the current field texts. Month and year are parsed from the expiration text, and
 * the card number comes from the formatter's last text. getRequestCartCheckout gathers all of
 * these into one checkout request. showYearMonthPicker opens a month and year dialog preset from
 * the current expiration, and the dialog field holds the most recent one. A missing child view
 * stops construction with a NullPointerException naming that view's resource.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.FormTextWatcher;

import cart.CartCreditCardListener;

import com.torretra.android.R;
import com.torretra.android.model.requests.RequestCartCheckout;

import app.form.currency.CurrencyTextWatcher;

import app.network.SettingsApiHolder;

import java.util.Calendar;
import java.util.Locale;

import announce.datetime.PickerDialogClickListener;

import views.ViewFinder;

public class AEViewCreditCard extends LinearLayout {

	public static final int DEFAULT_VALUE = 0;

	public final SettingsApiHolder views;
	public final CurrencyTextWatcher cardNumberFormatter;

	/**
	 * The picker dialog currently shown, or null; replaced each time showYearMonthPicker runs.
	 */
	public AlertDialog dialog = null;
	public CartCreditCardListener listener = null;
	/**
	 * Set to true by KeyboardShownReceiver.
	 */
	public boolean keyboardShown = false;

	public AEViewCreditCard(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Shared watcher for all input fields
		FormTextWatcher tw = new FormTextWatcher(this, 16);

		setOrientation(LinearLayout.VERTICAL);

		setFocusable(true);
		setFocusableInTouchMode(true);
		// The layout itself can take focus before any of its fields.
		setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);

		// Inflated straight into this view, so the ids below are looked up among its own children.
		LayoutInflater.from(getContext()).inflate(R.layout.aeview_creditcard, this);

		// Look up the required child views; the first missing one is reported by its id
		int missingId = R.id.edittext_aeviewcreditcard_card;
		EditText cardText = (EditText) ViewFinder.findChildViewById(this, R.id.edittext_aeviewcreditcard_card);
		if (cardText != null) {
			missingId = R.id.edittext_aeviewcreditcard_cvv;
			EditText cvvText = (EditText) ViewFinder.findChildViewById(this, R.id.edittext_aeviewcreditcard_cvv);
			if (cvvText != null) {
				missingId = R.id.edittext_aeviewcreditcard_firstname;
				EditText firstNameText = (EditText) ViewFinder.findChildViewById(this, R.id.edittext_aeviewcreditcard_firstname);
				if (firstNameText != null) {
					missingId = R.id.edittext_aeviewcreditcard_lastname;
					EditText lastNameText = (EditText) ViewFinder.findChildViewById(this, R.id.edittext_aeviewcreditcard_lastname);
					if (lastNameText != null) {
						missingId = R.id.edittext_aeviewcreditcard_postalcode;
						EditText postalCodeText = (EditText) ViewFinder.findChildViewById(this, R.id.edittext_aeviewcreditcard_postalcode);
						if (postalCodeText != null) {
							missingId = R.id.imageview_aeviewcreditcard_card;
							ImageView cardImage = (ImageView) ViewFinder.findChildViewById(this, R.id.imageview_aeviewcreditcard_card);
							if (cardImage != null) {
								missingId = R.id.textview_aeviewcreditcard_expiration;
								TextView expirationText = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewcreditcard_expiration);
								if (expirationText != null) {
									missingId = R.id.textview_aeviewcreditcard_owner;
									TextView ownerText = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewcreditcard_owner);
									if (ownerText != null) {
										views = new SettingsApiHolder(this, cardText, cvvText, firstNameText, lastNameText,
										                              postalCodeText, cardImage, expirationText, ownerText, 7);

										// The mask groups four digits per block, sixteen in all.
										cardNumberFormatter = new CurrencyTextWatcher(cardText, "[0000] [0000] [0000] [0000]", null);

										((EditText) views.quaternary).addTextChangedListener(tw);
										((EditText) views.quinary).addTextChangedListener(tw);
										((EditText) views.secondary).addTextChangedListener(tw);
										((TextView) views.octonary).addTextChangedListener(tw);
										((EditText) views.tertiary).addTextChangedListener(tw);
										((EditText) views.senary).addTextChangedListener(tw);

										((EditText) views.secondary).setOnEditorActionListener(new CreditCardEditorActionListener(this, 0));
										((EditText) views.tertiary).setOnEditorActionListener(new CreditCardEditorActionListener(this, 1));
										((EditText) views.senary).setOnEditorActionListener(new CreditCardEditorActionListener(this, 2));

										getViewTreeObserver().addOnGlobalLayoutListener(new CreditCardLayoutListener(this));

										((TextView) views.octonary).setOnClickListener(new CreditCardClickListener(this, 0));
										((EditText) views.tertiary).setOnClickListener(new CreditCardClickListener(this, 1));
										// Returning here is the only way to skip the exception
										// below and to have assigned both final fields.
										return;
									}
								}
							}
						}
					}
				}
			}
		}
		// missingId still holds the id of the lookup that returned null.
		String resourceName = getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public final void showYearMonthPicker() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View dialogView = inflater.inflate(R.layout.dialog_year_month_picker, null);

		TextView textview = (TextView) dialogView.findViewById(R.id.textview_year_month_picker_dialog_title);
		NumberPicker npYears = (NumberPicker) dialogView.findViewById(R.id.numberpicker_year_month_picker_dialog_year);
		NumberPicker npMonth = (NumberPicker) dialogView.findViewById(R.id.numberpicker_year_month_picker_dialog_month);

		// The dialog title reuses the hint of the expiration field.
		textview.setText(views == null ? "" : ((TextView) views.octonary).getHint());

		// MONTH
		String months[] = new String[12];
		npMonth.setMinValue(1);
		npMonth.setMaxValue(12);

		int month = getMonth();
		Calendar c = Calendar.getInstance();
		// Calendar months count from 0, so 1 is added to match the picker's 1 to 12. With no
		// parsable month, the current month is preset.
		month = month == -1 ? c.get(Calendar.MONTH) + 1 : month;
		npMonth.setWrapSelectorWheel(false);
		npMonth.setValue(month);

		// Starting from January and adding one month per step fills the labels January to December
		// in the default locale; index 0 is shown for picker value 1.
		c.set(Calendar.MONTH, 0);
		for (int i = 0; i < months.length; i++) {
			months[i] = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
			c.add(Calendar.MONTH, 1);
		}
		npMonth.setDisplayedValues(months);

		// YEAR
		c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int maxYear = year + 10;
		int year0 = getYear();
		// Only the current year through ten years later can be picked.
		npYears.setMinValue(year);
		npYears.setMaxValue(maxYear);
		npYears.setWrapSelectorWheel(false);
		// year / 100 is integer division, so the two-digit year is added to the century. Example:
		// in 2024 an expiration of "07/27" gives 2000 + 27 = 2027. With no parsable year, the
		// picker starts at its minimum.
		if (year0 != -1) npYears.setValue((int) (Math.floor(year / 100) * 100) + year0);

		// Dismissing the earlier dialog keeps a single picker on screen before the field is
		// overwritten.
		if (dialog != null) {
			dialog.dismiss();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setOnDismissListener(new CreditCardDismissListener(this));

		builder.setView(dialogView);

		builder.setPositiveButton(R.string.dialog_ok, new PickerDialogClickListener(AEViewCreditCard.this, npMonth, npYears, 2));
		// Cancel only closes the dialog; nothing is written.
		builder.setNegativeButton(R.string.dialog_cancel, null);

		dialog = builder.create();
		dialog.show();
	}

	public static String getTextOf(TextView v) {
		// A null view reads as an empty string.
		return v == null ? "" : v.getText().toString();
	}

	public static void applyField(TextView tv, String text, String hint) {
		if (tv == null) return;
		// Null text or hint is shown as empty.
		tv.setText(text == null ? "" : text);
		tv.setHint(hint == null ? "" : hint);
	}

	public long getCardNumber() {
		try {
			// Anything Long.parseLong rejects makes the method return -1; a sixteen-digit number
			// fits within a long.
			String num = cardNumberFormatter == null ? "" : cardNumberFormatter.lastText;
			long v = Long.parseLong(num);
			return v;
		} catch (Exception e) {
			return -1;
		}
	}

	public String getCvv() {
		return getTextOf((EditText) views.tertiary);
	}

	public String getExpiration() {
		return getTextOf((TextView) views.octonary);
	}

	public String getFirstName() {
		return getTextOf((EditText) views.quaternary);
	}

	public String getLastName() {
		return getTextOf((EditText) views.quinary);
	}

	public String getPostalCode() {
		return getTextOf((EditText) views.senary);
	}

	public int getMonth() {
		// The expiration is split on "/": "07/27" gives 7 here. A text without a digit before the
		// slash fails to parse and gives -1.
		String[] arr = getExpiration().split("/");
		try {
			return Integer.parseInt(arr[0]);
		} catch (Exception e) {
			return -1;
		}
	}

	public int getYear() {
		// The part after "/" is used: "07/27" gives 27. Text with no slash has no second part; the
		// index error is caught, and -1 is returned.
		String[] arr = getExpiration().split("/");
		try {
			return Integer.parseInt(arr[1]);
		} catch (Exception e) {
			return -1;
		}
	}

	public RequestCartCheckout getRequestCartCheckout() {
		// Month, year and card number may be -1 when they could not be parsed; the request is
		// built with them unchanged.
		RequestCartCheckout c = new RequestCartCheckout(getFirstName(), getLastName(), getCardNumber(),
		                                                getYear(), getMonth(), getCvv(), getPostalCode());
		return c;
	}

	public void setCartCreditCardListener(CartCreditCardListener listener) {
		this.listener = listener;
	}

	/** Told the result of the keyboard request for a card field. */
	static class KeyboardShownReceiver extends ResultReceiver {

		/**
		 * The form whose keyboardShown flag is set when a result arrives.
		 */
		public final AEViewCreditCard card;

		public KeyboardShownReceiver(AEViewCreditCard card) {
			// A null Handler means the result is not posted to any looper.
			super(null);
			this.card = card;
		}

		@Override public final void onReceiveResult(int resultCode, Bundle resultData) {
			Log.i("CartTesting", "keyboard show result : " + resultCode);
			// Set whatever resultCode arrives; the code is only logged.
			card.keyboardShown = true;
		}
	}
}
