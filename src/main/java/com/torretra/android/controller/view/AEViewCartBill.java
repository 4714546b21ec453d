/*
 * A TableLayout for a cart bill: a driver-contribution product row, plus label and value pairs for
 * subtotal, total and two tax lines named tps and tvq. The constructor inflates the layout into
 * itself and resolves all nine children in a fixed order. It builds the binding only when each
 * child is found, and otherwise throws a NullPointerException naming the first missing id.
 * applyText is a null-tolerant helper for filling those text views. setHasPreauthorization toggles
 * the preauthorization product view held by the binding.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torretra.android.R;

import app.binding.CartBillBinding;
import views.ViewFinder;

public class AEViewCartBill extends TableLayout {
    public final CartBillBinding binding;

    public AEViewCartBill(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_cartbill, this);

        // Id of the child view being looked up, reported if it is missing
        int missingId = R.id.aeviewcartdeletableproduct_driver_contribution;
        // Each lookup runs only if the previous one succeeded, and missingId is set just before
        // it, so a failure reports exactly the first absent child.
        AEViewCartDeletableProduct driverContribution = (AEViewCartDeletableProduct) ViewFinder.findChildViewById(this,
                R.id.aeviewcartdeletableproduct_driver_contribution);
        if(driverContribution != null) {
            missingId = R.id.textview_aeviewcartbill_subtotal;
            TextView subtotal = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewcartbill_subtotal);
            if(subtotal != null) {
                missingId = R.id.textview_aeviewcartbill_subtotal_value;
                TextView subtotalValue = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewcartbill_subtotal_value);
                if(subtotalValue != null) {
                    missingId = R.id.textview_aeviewcartbill_total;
                    TextView total = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewcartbill_total);
                    if(total != null) {
                        missingId = R.id.textview_aeviewcartbill_total_value;
                        TextView totalValue = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewcartbill_total_value);
                        if(totalValue != null) {
                            missingId = R.id.textview_aeviewcartbill_tps;
                            TextView tps = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewcartbill_tps);
                            if(tps != null) {
                                missingId = R.id.textview_aeviewcartbill_tps_value;
                                TextView tpsValue = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewcartbill_tps_value);
                                if(tpsValue != null) {
                                    missingId = R.id.textview_aeviewcartbill_tvq;
                                    TextView tvq = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewcartbill_tvq);
                                    if(tvq != null) {
                                        missingId = R.id.textview_aeviewcartbill_tvq_value;
                                        TextView tvqValue = (TextView) ViewFinder.findChildViewById(this,
                                                R.id.textview_aeviewcartbill_tvq_value);
                                        if(tvqValue != null) {
                                            // binding is final and assigned only on this path;
                                            // every other path reaches the throw below.
                                            binding = new CartBillBinding(this, driverContribution, subtotal, subtotalValue, total,
                                                    totalValue, tps, tpsValue, tvq, tvqValue);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    /**
     * A null view is skipped and null text is shown as empty, so callers can pass unchecked
     * values.
     */
    public static void applyText(TextView textView, String text) {
        if(textView != null)
            textView.setText(text != null ? text : "");
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden preauthorization row takes no space in the
     * table.
     */
    public void setHasPreauthorization(boolean value) {
        if(value)
            ((AEViewCartDeletableProduct) binding.preauthorizationProduct).setVisibility(View.VISIBLE);
        else
            ((AEViewCartDeletableProduct) binding.preauthorizationProduct).setVisibility(View.GONE);
    }
}
