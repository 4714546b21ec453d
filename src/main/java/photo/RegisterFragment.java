package photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torretra.android.R;

import app.base.BaseFragment;
import app.callback.ClickDispatcher;

/**
 * The second step of the registration, once the new account is logged in: its button closes the
 * registration with RESULT_OK.
 */
public class RegisterFragment extends BaseFragment {
    public Binding binding;

    /** The title and the submit button of fragment_register_photo. */
    public static final class Binding {
        public final View root;
        public final View submitButton;

        Binding(View root, View submitButton) {
            this.root = root;
            this.submitButton = submitButton;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_photo, container, false);
        binding = new Binding(view, view.findViewById(R.id.button_register_photo_submit));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((Button) binding.submitButton).setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
