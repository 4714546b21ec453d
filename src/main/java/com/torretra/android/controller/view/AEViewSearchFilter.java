/*
 * Composite filter view that inflates a header layout and an AEViewFilters, then switches between
 * two layouts depending on whether the current search filter's attributes match a default
 * attributes object. setCurrentFilters stores the filter, hands it to the filters view and
 * recomputes visibility. Click listeners set on this view are attached to a layout inside the
 * binding.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchFilter;
import com.torretra.android.model.api.search.ApiSearchFilterAttributes;

import app.binding.SearchFilterBinding;
import views.ViewFinder;

public class AEViewSearchFilter extends LinearLayout
{
    /**
     * Null until setCurrentFilters is called with a filter; while it is null, updateVisibility
     * takes the default branch.
     */
    public ApiSearchFilter filter;
    /**
     * A default-constructed attributes object, used as the baseline passed to equalFilters.
     */
    public final ApiSearchFilterAttributes attributes = new ApiSearchFilterAttributes();
    /**
     * Assigned once the constructor finds all six views; the inflated root is passed to the
     * binding twice.
     */
    public final SearchFilterBinding views;

    public AEViewSearchFilter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);

        // Inflated unattached, so layout params come from this LinearLayout, then added as this
        // view's single child.
        View mainView = LayoutInflater.from(this.getContext()).inflate(R.layout.aeview_searchfilter, this, false);
        this.addView(mainView);

        // Lookups run in order, and missingId names the first one that fails for the exception at
        // the end.
        int missingId = R.id.filter_view;
        AEViewFilters filters = (AEViewFilters) ViewFinder.findChildView(mainView, R.id.filter_view);
        if (filters != null) {
            missingId = R.id.has_filters;
            LinearLayout hasFilters = (LinearLayout) ViewFinder.findChildView(mainView, R.id.has_filters);
            if (hasFilters != null) {
                missingId = R.id.imageview_aeviewsearchfilter_chevron;
                ImageView chevron = (ImageView) ViewFinder.findChildView(mainView, R.id.imageview_aeviewsearchfilter_chevron);
                if (chevron != null) {
                    missingId = R.id.imageview_aeviewsearchfilter_header;
                    ImageView headerImage = (ImageView) ViewFinder.findChildView(mainView, R.id.imageview_aeviewsearchfilter_header);
                    if (headerImage != null) {
                        missingId = R.id.linearlayout_aeviewsearchfilter_header;
                        LinearLayout header = (LinearLayout) ViewFinder.findChildView(mainView,
                                R.id.linearlayout_aeviewsearchfilter_header);
                        if (header != null) {
                            LinearLayout root = (LinearLayout) mainView;
                            missingId = R.id.textview_aeviewsearchfilter_header;
                            TextView headerText = (TextView) ViewFinder.findChildView(mainView, R.id.textview_aeviewsearchfilter_header);
                            if (headerText != null) {
                                views = new SearchFilterBinding(root, filters, hasFilters, chevron, headerImage, header, root, headerText);
                                // filter is still null here, so the view starts in the default
                                // state.
                                updateVisibility();
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(mainView.getResources().getResourceName(missingId)));
    }

    public final void updateVisibility()
    {
        // With no filter, or a filter whose attributes equalFilters finds equal to the defaults,
        // discountDescription is shown and creditAmount hidden; any difference reverses that.
        if(filter != null && !attributes.equalFilters(filter.getAttributes())){
            ((LinearLayout)views.discountDescription).setVisibility(View.GONE);
            ((LinearLayout)views.creditAmount).setVisibility(View.VISIBLE);
        }else{
            ((LinearLayout)views.discountDescription).setVisibility(View.VISIBLE);
            ((LinearLayout)views.creditAmount).setVisibility(View.GONE);
        }
    }

    public void setCurrentFilters(ApiSearchFilter filter)
    {
        this.filter = filter;
        // A null filter still clears the stored one and resets visibility, but leaves the filters
        // view showing what it had.
        if(filter != null){
            ((AEViewFilters)views.contentContainer).setFilters(filter);
        }
        updateVisibility();
    }

    /**
     * Overridden to attach the listener to a layout inside the binding instead of this outer view.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ((LinearLayout)views.rootFrame).setOnClickListener(listener);
    }
}
