/*
 * Bottom sheet that lists phone numbers through a MultiTypeAdapter and passes the chosen one to a
 * RidePhoneListener. showNumbers may run before the dialog is built; it then only stores the list
 * and the callback, and setupDialog replays them once the RecyclerView exists.
 */
package app.announce.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.callback.ClickDispatcher;
import app.ride.RidePhoneListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PhoneSelectionBottomSheet extends BottomSheetDialogFragment {

    public static final int INIT_MARKER = 0;

    public TextView cancelButton;

    public RecyclerView phoneList;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Last list passed to showNumbers, kept so setupDialog can use it.
     */
    public ArrayList numbers;

    public RidePhoneListener callback;

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        @SuppressLint("InflateParams")
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.select_phone_bottom_sheet_fragment, null);
        dialog.setContentView(contentView);
        cancelButton = contentView.findViewById(R.id.cell_number_selection_cancel_button_select_phone_bottom_sheet_fragment);
        phoneList = contentView.findViewById(R.id.cell_number_selection_recycler_view_select_phone_bottom_sheet_fragment);
        phoneList.setHasFixedSize(true);
        phoneList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Cancel clicks are routed through ClickDispatcher with this sheet.
        cancelButton.setOnClickListener(new ClickDispatcher(this, 29));
        // Replays numbers stored by an earlier showNumbers; a null or empty list leaves the list
        // without an adapter.
        if (numbers != null) {
            if (!numbers.isEmpty()) {
                showNumbers(numbers, callback);
            }
        }
    }

    /**
     * Stores both values and, if the view exists, installs a fresh adapter; otherwise setupDialog
     * does it later.
     */
    public void showNumbers(ArrayList numbers, RidePhoneListener callback) {
        this.numbers = numbers;
        this.callback = callback;
        if (phoneList != null) {
            final MultiTypeAdapter adapter = new MultiTypeAdapter(numbers, callback);
            phoneList.setAdapter(adapter);
        }
    }

}
