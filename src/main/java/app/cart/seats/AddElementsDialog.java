/*
 * Builds a dialog that lists the credits passed in its arguments under an optional title.
 * onCreateView inflates the layout and checks both required views before wrapping them in a
 * binding. onViewCreated then unwraps the Parceler-wrapped arguments, sets the title, and hands
 * the list, the content display and this dialog as handler to a PunctualityOptions adapter. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.cart.seats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.content.AEContentDisplay;

import java.util.ArrayList;
import java.util.List;

import adapters.PunctualityOptions;
import cart.CartElementHandler;
import dialogs.BaseDialogFragment;
import org.parceler.Parcels;
import views.ViewFinder;

public class AddElementsDialog extends BaseDialogFragment implements CartElementHandler  {

    public androidx.appcompat.app.TwoViewBinding binding;
    public List credits = new ArrayList<>();
    public String title;
    public AddElementListener savedSearchesDialog ;
    public AEContentDisplay contentDisplay;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add, container, false);
        // missingId always holds the ID looked up last, so if the list is found but the title view
        // is absent, the exception names textview_title.
        int missingId = R.id.recyclerview_add_elements;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerview_add_elements);
        if (recyclerView != null) {
            missingId = R.id.textview_title;
            TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.textview_title);
            if (titleView != null) {
                binding = new androidx.appcompat.app.TwoViewBinding((LinearLayout) view, recyclerView, titleView, 16);
                return binding.getRoot();
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding keeps the destroyed view hierarchy from being held by the fragment,
        // which is why onViewCreated tests binding for null.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        try {
            // If getArguments() returns null, the NullPointerException is swallowed; credits then
            // stays the empty list, and title and contentDisplay stay null, so no title is set.
            credits = (List) Parcels.unwrap(getArguments().getParcelable("EXTRA_SHOW_CREDITS"));
            title = getArguments().getString("EXTRA_TITLE");
            contentDisplay = (AEContentDisplay) Parcels.unwrap(getArguments().getParcelable("EXTRA_CONTENT_DISPLAY"));
        } catch (NullPointerException ignored) {

        }
        if (binding != null && title!= null) {
            ((TextView) binding.o).setText(title);
        }

        if (binding != null) {
            // This dialog becomes the adapter's handler, so item actions come back through its
            // CartElementHandler role; the list is assigned before the adapter is attached.
            PunctualityOptions adapter = new PunctualityOptions(1);
            adapter.handler = this;
            adapter.contentDisplay = contentDisplay;
            adapter.items = credits;
            adapter.notifyDataSetChanged();

            ((RecyclerView) binding.n).setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) binding.n).setAdapter(adapter);
        }
    }
}
