/*
 * Shows a fullscreen dialog of search-filter controls, fills them from a given ApiSearchFilter,
 * and turns their state back into a new filter. onCreateView looks up every control and stores
 * them in a FilterFormBinding. onViewCreated then wires listeners and either resets the controls
 * or copies the given filter into them, and buildFilter reads the controls into a fresh filter.
 * The binding is the shared state: it exists only between onCreateView and onDestroyView, so
 * buildFilter, getPriceLimit and resetFilters must run inside that window. Slider and checkbox
 * access goes through small static helpers that tolerate a missing thumb or a null box.
 */
package app.search.calendar;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.TwoViewBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewCheckBoxSearch;
import com.torretra.android.model.api.search.ApiSearchFilter;

import app.binding.FilterFormBinding;
import compat.ColorResolver;
import app.form.currency.CurrencyUtils;
import search.ui.DateFormats;
import views.ViewFinder;

import io.apptik.widget.MultiSlider;

import java.time.format.DateTimeFormatter;
import java.util.Objects;

import java.util.Calendar;

public final class FilterDialogFragment extends DialogFragment {
	/**
	 * Holds every looked-up control; it is null before onCreateView and is set back to null in
	 * onDestroyView.
	 */
	public FilterFormBinding binding;
	/**
	 * Filter used to pre-fill the controls. When it is null, onViewCreated resets every control
	 * and buildFilter starts from an empty ApiSearchFilter.
	 */
	public final ApiSearchFilter searchFilter;
	/**
	 * When this is null, the instance came from the no-argument constructor, and onCreate
	 * dismisses it.
	 */
	public final SearchFilterCallback listener;

	/**
	 * Either argument may be null; the no-argument constructor passes null for both.
	 */
	public FilterDialogFragment(ApiSearchFilter filter, SearchFilterCallback cb) {
		super();
		this.searchFilter = filter;
		this.listener = cb;
	}

	/** The system recreates the dialog through this one, after a rotation or a restart. */
	public FilterDialogFragment() {
		this(null, null);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated dialog has neither the filter nor the callback: it closes, and the user
		// opens it again.
		if (listener == null) {
			dismiss();
		}
	}

	/**
	 * Reads thumb a of the slider and returns -1 if that fails for any reason, such as a thumb
	 * index the slider lacks. Callers clamp with Math.max, so -1 acts like the lowest setting.
	 */
	public static int getThumbValue(MultiSlider s, int a) {
		try {
			return s.getThumb(a).getValue();
		} catch (Exception exc) {
			return -1;
		}
	}

	/**
	 * Moves thumb a to value b, silently doing nothing if the call throws, so a missing thumb
	 * never stops the rest of a reset or pre-fill.
	 */
	public static void setThumbValue(MultiSlider s, int a, int b) {
		try {
			s.getThumb(a).setValue(b);
		} catch (Exception err) {
			// Ignore
		}
	}

	/**
	 * A null box counts as unchecked, so buildFilter treats an absent box as an unset option.
	 */
	public static boolean isSearchChecked(AEViewCheckBoxSearch a) {
		return a != null && a.isChecked();
	}

	public static void setSearchChecked(AEViewCheckBoxSearch s, boolean b) {
		if (s != null)
			s.setChecked(b);
	}

	@Override
	public final int getTheme() {
		return R.style.FullscreenDialogTheme;
	}

	/**
	 * requireActivity throws if the fragment is not attached to an activity, so the dialog is
	 * built only while it is attached.
	 */
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		return new FullscreenDialog(this, requireActivity());
	}

	/**
	 * Reads every control into a new ApiSearchFilter and never modifies searchFilter itself. The
	 * binding must be non-null, so this runs only while the view exists.
	 */
	public final ApiSearchFilter buildFilter() {
		ApiSearchFilter f;
		if (searchFilter == null) {
			f = new ApiSearchFilter();
		} else {
			// The copy keeps the given filter's values, but its id is cleared so the result does
			// not carry the identity of the filter it came from.
			f = new ApiSearchFilter(searchFilter);
			f.id = null;
		}
		// The first thumb selects the bag size: 1 gives "small" and 2 gives "big". Any other
		// value, including -1 from a failed read, falls to "handbag".
		int bagSize = getThumbValue((MultiSlider) binding.slider1, 0);
		switch (bagSize) {
			case 1:
				f.setBagSize("small");
				break;
			case 2:
				f.setBagSize("big");
				break;
			default:
				f.setBagSize("handbag");
		}
		// The start hour is floored at 0 and the end hour is clamped to 0..24. For example, a
		// failed read of the end thumb (-1) becomes 0, and a value of 30 would become 24.
		f.setHours(Math.max(getThumbValue((MultiSlider) binding.slider4, 0), 0), Math.min(Math.max(getThumbValue((MultiSlider) binding.slider4, 1), 0), 24));
		// The thumb counts from zero while the seat minimum counts from one. Thumb 2 gives 3
		// seats, and -1 gives 1. onViewCreated subtracts 1 when going the other way.
		f.setSeatsMin(Math.max(1 + Math.max(0, getThumbValue((MultiSlider) binding.slider3, 0)), 1));
		// A limit that reaches one step past the slider's maximum means "no limit" and is stored
		// as null. With max 100 and step 5, thumb 100 gives 105, which is not below 105, so the
		// result is null; thumb 40 gives 45, which is stored.
		int maxPrice = getPriceLimit();
		if (maxPrice < (binding == null ? 0 : ((MultiSlider) binding.slider2).getMax() + ((MultiSlider) binding.slider2).getStep()))
			f.setPriceMax(maxPrice);
		else
			f.setPriceMax(null);
		// The two boxes are tested in order, so if both were checked, "yes" wins; if neither is
		// checked, the option is left unset.
		if (isSearchChecked((AEViewCheckBoxSearch) binding.label2Text))
			f.setSmoke("yes");
		else if (isSearchChecked((AEViewCheckBoxSearch) binding.label3Text))
			f.setSmoke("no");
		else
			f.setSmoke(null);
		// The pets pair uses the same precedence: cartBill gives "yes", then creditCard gives
		// "no", otherwise null.
		if (isSearchChecked((AEViewCheckBoxSearch) binding.cartBill))
			f.setPets("yes");
		else if (isSearchChecked((AEViewCheckBoxSearch) binding.creditCard))
			f.setPets("no");
		else
			f.setPets(null);
		// These three options are plain booleans, so an unchecked box stores false rather than
		// leaving the value unset.
		f.setHasAC(isSearchChecked((AEViewCheckBoxSearch) binding.searchBox));
		f.setHasBikeRack(isSearchChecked((AEViewCheckBoxSearch) binding.cancelButton));
		f.setHasSkiRack(isSearchChecked((AEViewCheckBoxSearch) binding.label1Text));
		// Same precedence as the other pairs: doneButton gives "cash", scrollView gives
		// "transfer", otherwise null.
		if (isSearchChecked((AEViewCheckBoxSearch) binding.doneButton))
			f.setPaymentMethod("cash");
		else if (isSearchChecked((AEViewCheckBoxSearch) binding.scrollView))
			f.setPaymentMethod("transfer");
		else
			f.setPaymentMethod(null);
		return f;
	}

	/**
	 * Adds one slider step to the price thumb, which onViewCreated undoes by subtracting a step. A
	 * failed read (-1) is floored to 0, giving just one step.
	 */
	public final int getPriceLimit() {
		return Math.max(0, getThumbValue((MultiSlider) binding.slider2, 0)) + (binding == null ? 1 : ((MultiSlider) binding.slider2).getStep());
	}

	/**
	 * Puts every control at its widest setting: smallest bag, full hour range, lowest seat count,
	 * unlimited price and all boxes unchecked.
	 */
	public final void resetFilters() {
		setThumbValue((MultiSlider) binding.slider1, 0, 0);
		setThumbValue((MultiSlider) binding.slider4, 0, 0);
		setThumbValue((MultiSlider) binding.slider4, 1, ((MultiSlider) binding.slider4).getMax());
		setThumbValue((MultiSlider) binding.slider3, 0, 0);
		// The price thumb goes to the maximum, which buildFilter turns into a null price limit.
		setThumbValue((MultiSlider) binding.slider2, 0, ((MultiSlider) binding.slider2).getMax());
		// Each box is first checked and then unchecked, so it ends unchecked whatever state it was
		// in before.
		setSearchChecked((AEViewCheckBoxSearch) binding.label2Text, true);
		setSearchChecked((AEViewCheckBoxSearch) binding.label2Text, false);
		setSearchChecked((AEViewCheckBoxSearch) binding.label3Text, true);
		setSearchChecked((AEViewCheckBoxSearch) binding.label3Text, false);
		setSearchChecked((AEViewCheckBoxSearch) binding.creditCard, true);
		setSearchChecked((AEViewCheckBoxSearch) binding.creditCard, false);
		setSearchChecked((AEViewCheckBoxSearch) binding.cartBill, true);
		setSearchChecked((AEViewCheckBoxSearch) binding.cartBill, false);
		setSearchChecked((AEViewCheckBoxSearch) binding.searchBox, true);
		setSearchChecked((AEViewCheckBoxSearch) binding.searchBox, false);
		setSearchChecked((AEViewCheckBoxSearch) binding.cancelButton, true);
		setSearchChecked((AEViewCheckBoxSearch) binding.cancelButton, false);
		setSearchChecked((AEViewCheckBoxSearch) binding.label1Text, true);
		setSearchChecked((AEViewCheckBoxSearch) binding.label1Text, false);
		setSearchChecked((AEViewCheckBoxSearch) binding.doneButton, true);
		setSearchChecked((AEViewCheckBoxSearch) binding.doneButton, false);
		setSearchChecked((AEViewCheckBoxSearch) binding.scrollView, true);
		setSearchChecked((AEViewCheckBoxSearch) binding.scrollView, false);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// The view is not attached here; the fragment machinery adds the returned view itself.
		View view = layoutInflater.inflate(R.layout.fragment_dialog_filters, viewGroup, false);
		int id = R.id.aeviewcheckboxsearch_aeviewsearchfilter_ac;
		// Each required child is looked up by id, and a missing one throws a NullPointerException
		// naming the resource. The lookups stop at the first missing view.
		AEViewCheckBoxSearch aeViewCheckBoxSearch = (AEViewCheckBoxSearch) ViewFinder.findChildView(view, R.id.aeviewcheckboxsearch_aeviewsearchfilter_ac);
		if (aeViewCheckBoxSearch == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		AEViewCheckBoxSearch aeViewCheckBoxSearch2 = (AEViewCheckBoxSearch) ViewFinder.findChildView(view, R.id.aeviewcheckboxsearch_aeviewsearchfilter_bike);
		if (aeViewCheckBoxSearch2 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aeviewcheckboxsearch_aeviewsearchfilter_bike)));
		}
		AEViewCheckBoxSearch aeViewCheckBoxSearch3 = (AEViewCheckBoxSearch) ViewFinder.findChildView(view, R.id.aeviewcheckboxsearch_aeviewsearchfilter_payment_cash);
		if (aeViewCheckBoxSearch3 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aeviewcheckboxsearch_aeviewsearchfilter_payment_cash)));
		}
		AEViewCheckBoxSearch aeViewCheckBoxSearch4 = (AEViewCheckBoxSearch) ViewFinder.findChildView(view, R.id.aeviewcheckboxsearch_aeviewsearchfilter_payment_transfer);
		if (aeViewCheckBoxSearch4 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aeviewcheckboxsearch_aeviewsearchfilter_payment_transfer)));
		}
		AEViewCheckBoxSearch aeViewCheckBoxSearch5 = (AEViewCheckBoxSearch) ViewFinder.findChildView(view, R.id.aeviewcheckboxsearch_aeviewsearchfilter_pets_allowed);
		if (aeViewCheckBoxSearch5 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aeviewcheckboxsearch_aeviewsearchfilter_pets_allowed)));
		}
		AEViewCheckBoxSearch aeViewCheckBoxSearch6 = (AEViewCheckBoxSearch) ViewFinder.findChildView(view, R.id.aeviewcheckboxsearch_aeviewsearchfilter_pets_forbidden);
		if (aeViewCheckBoxSearch6 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aeviewcheckboxsearch_aeviewsearchfilter_pets_forbidden)));
		}
		AEViewCheckBoxSearch aeViewCheckBoxSearch7 = (AEViewCheckBoxSearch) ViewFinder.findChildView(view, R.id.aeviewcheckboxsearch_aeviewsearchfilter_ski);
		if (aeViewCheckBoxSearch7 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aeviewcheckboxsearch_aeviewsearchfilter_ski)));
		}
		AEViewCheckBoxSearch aeViewCheckBoxSearch8 = (AEViewCheckBoxSearch) ViewFinder.findChildView(view, R.id.aeviewcheckboxsearch_aeviewsearchfilter_smoke_allowed);
		if (aeViewCheckBoxSearch8 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aeviewcheckboxsearch_aeviewsearchfilter_smoke_allowed)));
		}
		AEViewCheckBoxSearch aeViewCheckBoxSearch9 = (AEViewCheckBoxSearch) ViewFinder.findChildView(view, R.id.aeviewcheckboxsearch_aeviewsearchfilter_smoke_forbidden);
		if (aeViewCheckBoxSearch9 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aeviewcheckboxsearch_aeviewsearchfilter_smoke_forbidden)));
		}
		int id2 = R.id.appBarLayout;
		View view1 = ViewFinder.findChildView(view, R.id.appBarLayout);
		if (view1 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
		}
		TwoViewBinding appBar = TwoViewBinding.bindAppBar(view1);
		Button button = (Button) ViewFinder.findChildView(view, R.id.button_reset);
		if (button == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button_reset)));
		}
		Button button2 = (Button) ViewFinder.findChildView(view, R.id.button_search);
		if (button2 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button_search)));
		}
		LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, R.id.linearlayout_aeviewsearchfilter_open);
		if (linearLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.linearlayout_aeviewsearchfilter_open)));
		}
		LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(view, R.id.linearlayout_aeviewsearchfilter_unlocked);
		if (linearLayout2 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.linearlayout_aeviewsearchfilter_unlocked)));
		}
		MultiSlider multiSlider = (MultiSlider) ViewFinder.findChildView(view, R.id.multislider_aeviewsearchfilter_bagsize);
		if (multiSlider == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.multislider_aeviewsearchfilter_bagsize)));
		}
		MultiSlider multiSlider2 = (MultiSlider) ViewFinder.findChildView(view, R.id.multislider_aeviewsearchfilter_price);
		if (multiSlider2 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.multislider_aeviewsearchfilter_price)));
		}
		MultiSlider multiSlider3 = (MultiSlider) ViewFinder.findChildView(view, R.id.multislider_aeviewsearchfilter_seats);
		if (multiSlider3 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.multislider_aeviewsearchfilter_seats)));
		}
		MultiSlider multiSlider4 = (MultiSlider) ViewFinder.findChildView(view, R.id.multislider_aeviewsearchfilter_time);
		if (multiSlider4 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.multislider_aeviewsearchfilter_time)));
		}
		TextView textView = (TextView) ViewFinder.findChildView(view, R.id.textview_aeviewsearchfilter_price);
		if (textView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textview_aeviewsearchfilter_price)));
		}
		TextView textView2 = (TextView) ViewFinder.findChildView(view, R.id.textview_aeviewsearchfilter_seats);
		if (textView2 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textview_aeviewsearchfilter_seats)));
		}
		TextView textView3 = (TextView) ViewFinder.findChildView(view, R.id.textview_aeviewsearchfilter_time);
		if (textView3 != null) {
			// The root must be a ScrollView for this cast to succeed. The argument order must
			// match the FilterFormBinding constructor, because the binding's fields are read by
			// position-dependent names elsewhere in this class.
			this.binding = new FilterFormBinding((ScrollView) view, aeViewCheckBoxSearch, aeViewCheckBoxSearch2, aeViewCheckBoxSearch3, aeViewCheckBoxSearch4, aeViewCheckBoxSearch5, aeViewCheckBoxSearch6, aeViewCheckBoxSearch7, aeViewCheckBoxSearch8, aeViewCheckBoxSearch9, appBar, button, button2, linearLayout, linearLayout2, multiSlider, multiSlider2, multiSlider3, multiSlider4, textView, textView2, textView3);
			return view;
		}
		// Reached only when the last lookup failed; every earlier failure throws before this
		// point.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textview_aeviewsearchfilter_time)));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Drops the references to the destroyed views. Any later call to buildFilter,
		// getPriceLimit or resetFilters would find the binding null.
		this.binding = null;
	}

	/**
	 * Order matters here. Slider listeners and checkbox links are installed first, then the
	 * controls are given their values, and the buttons are wired last.
	 */
	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		((TextView) ((TwoViewBinding) this.binding.frame).n).setText(R.string.search_filter_header);
		((TextView) ((TwoViewBinding) this.binding.frame).n).setTextColor(ColorResolver.getColor(view.getContext(), R.color.white));
		((Toolbar) ((TwoViewBinding) this.binding.frame).o).setNavigationIcon(R.drawable.vc_close);
		((Toolbar) ((TwoViewBinding) this.binding.frame).o).setNavigationOnClickListener(new FilterClickListener(this, 0));
		((Toolbar) ((TwoViewBinding) this.binding.frame).o).setBackgroundColor(ColorResolver.getColor(view.getContext(), R.color.colorPrimary));
		((MultiSlider) this.binding.slider4).setOnThumbValueChangeListener(new SliderChangeListener(this, 0));
		((MultiSlider) this.binding.slider3).setOnThumbValueChangeListener(new SliderChangeListener(this, 1));
		((MultiSlider) this.binding.slider2).setOnThumbValueChangeListener(new SliderChangeListener(this, 2));
		// Links are made before the saved values are applied below, so those programmatic checks
		// happen with the links already in place.
		linkCheckBoxes((AEViewCheckBoxSearch) this.binding.cartBill, (AEViewCheckBoxSearch) this.binding.creditCard);
		linkCheckBoxes((AEViewCheckBoxSearch) this.binding.label2Text, (AEViewCheckBoxSearch) this.binding.label3Text);
		linkCheckBoxes((AEViewCheckBoxSearch) this.binding.doneButton, (AEViewCheckBoxSearch) this.binding.scrollView);
		// With no filter to copy, the controls go to the reset defaults rather than to whatever
		// the layout inflated.
		if (this.searchFilter == null) {
			resetFilters();
		} else {
			// Reverses buildFilter's bag mapping: "small" gives 1, "big" gives 2, and any other
			// value, or an empty one, gives 0.
			setThumbValue((MultiSlider) this.binding.slider1, 0, (!CurrencyUtils.isEmpty(this.searchFilter.getBagSize()) ? this.searchFilter.getBagSize().equals("small") ? 1 : this.searchFilter.getBagSize().equals("big") ? 2 : 0 : 0));
			if (this.searchFilter.getMinTime() != null) {
				Calendar instance = Calendar.getInstance();
				instance.setTime(this.searchFilter.getMinTime());
				// Calendar field 11 is HOUR_OF_DAY, so the start thumb receives the hour (0 to 23)
				// of the minimum time.
				setThumbValue((MultiSlider) this.binding.slider4, 0, instance.get(11));
			} else {
				setThumbValue((MultiSlider) this.binding.slider4, 0, 0);
			}
			if (this.searchFilter.getMaxTime() != null) {
				Calendar instance2 = Calendar.getInstance();
				instance2.setTime(this.searchFilter.getMaxTime());
				// When getEndTme is exactly "23:59", the end thumb goes to the slider's maximum
				// rather than to hour 23, so the full day stays selected. Otherwise it takes the
				// hour of the maximum time.
				setThumbValue((MultiSlider) this.binding.slider4, 1, Objects.equals(this.searchFilter.getEndTme(), "23:59") ? ((MultiSlider) this.binding.slider4).getMax() : instance2.get(11));
			} else {
				setThumbValue((MultiSlider) this.binding.slider4, 1, ((MultiSlider) this.binding.slider4).getMax());
			}
			// A seat minimum of 3 puts the thumb at 2; null puts it at 0, which buildFilter reads
			// back as 1 seat.
			setThumbValue((MultiSlider) this.binding.slider3, 0, this.searchFilter.getSeatsMin() == null ? 0 : this.searchFilter.getSeatsMin().intValue() - 1);
			// A price limit of 45 with step 5 puts the thumb at 40, which getPriceLimit turns back
			// into 45. A null limit puts the thumb at the maximum.
			setThumbValue((MultiSlider) this.binding.slider2, 0, this.searchFilter.getPriceMax() == null ? ((MultiSlider) this.binding.slider2).getMax() : this.searchFilter.getPriceMax().intValue() - ((MultiSlider) this.binding.slider2).getStep());
			// A smoke value that is present checks label2Text only for "yes" and checks label3Text
			// for anything else. An empty value leaves both boxes as they were inflated.
			if (!CurrencyUtils.isEmpty(this.searchFilter.getSmoke())) {
				// reading the field loads DateFormats
				DateTimeFormatter formatter = DateFormats.FORMATTER;
				setSearchChecked((AEViewCheckBoxSearch) this.binding.label2Text, "yes".equals(this.searchFilter.getSmoke()));
				setSearchChecked((AEViewCheckBoxSearch) this.binding.label3Text, !"yes".equals(this.searchFilter.getSmoke()));
			}
			// Mirrors the smoke handling: cartBill is checked for "yes", and creditCard for any
			// other value that is present.
			if (!CurrencyUtils.isEmpty(this.searchFilter.getPets())) {
				DateTimeFormatter formatter = DateFormats.FORMATTER;
				setSearchChecked((AEViewCheckBoxSearch) this.binding.creditCard, !"yes".equals(this.searchFilter.getPets()));
				setSearchChecked((AEViewCheckBoxSearch) this.binding.cartBill, "yes".equals(this.searchFilter.getPets()));
			}
			// These three options are always written, so a false value unchecks the box.
			setSearchChecked((AEViewCheckBoxSearch) this.binding.searchBox, this.searchFilter.hasAC());
			setSearchChecked((AEViewCheckBoxSearch) this.binding.cancelButton, this.searchFilter.hasBikeRack());
			setSearchChecked((AEViewCheckBoxSearch) this.binding.label1Text, this.searchFilter.hasSkiRack());
			// Only the exact values "cash" and "transfer" check a box; any other value that is
			// present unchecks both.
			if (!CurrencyUtils.isEmpty(this.searchFilter.getPaymentMethod())) {
				setSearchChecked((AEViewCheckBoxSearch) this.binding.doneButton, Objects.equals(this.searchFilter.getPaymentMethod(), "cash"));
				setSearchChecked((AEViewCheckBoxSearch) this.binding.scrollView, Objects.equals(this.searchFilter.getPaymentMethod(), "transfer"));
			}
		}
		// Both buttons are wired after the controls hold their starting values.
		this.binding.resetButton.setOnClickListener(new FilterClickListener(this, 1));
		this.binding.applyButton.setOnClickListener(new FilterClickListener(this, 2));
	}

	/**
	 * Gives each box a listener that holds the other box, with indices 0 and 1 telling the two
	 * sides apart. Nothing is linked when either box is null.
	 */
	public static void linkCheckBoxes(AEViewCheckBoxSearch a, AEViewCheckBoxSearch s) {
		if (a != null && s != null) {
			a.setOnCheckedChangeListener(new SearchCheckBoxListener(s, 0));
			s.setOnCheckedChangeListener(new SearchCheckBoxListener(a, 1));
		}
	}
}
