/*
 * Shows one phone number row and reports the number on tap: the row itself is the click target,
 * and onClick forwards phoneNumber to the RidePhoneListener stored in the adapter's auxiliary
 * field.
 */
package app.ride;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;

import com.torretra.android.R;

public final class PhoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter listener;
    public final TextView phoneText;
    /**
     * Set from outside after construction; a click before that passes null.
     */
    public String phoneNumber;

    public PhoneViewHolder(MultiTypeAdapter listener, View itemView) {
        super(itemView);

        this.listener = listener;
        itemView.setOnClickListener(this);
        phoneText = (TextView) itemView.findViewById(R.id.viewholder_ride_phone_text_cell);
    }

    @Override
    public final void onClick(View v) {
        RidePhoneListener phoneListener = (RidePhoneListener) this.listener.auxiliary;
        if (phoneListener != null) {
            phoneListener.onNumberSelected(phoneNumber);
        }
    }
}
