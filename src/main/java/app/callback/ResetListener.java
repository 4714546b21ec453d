/*
 * Completion callback for a RegisterFragment request: both modes re-enable the next button if the
 * view still exists, and mode 0 also clears the fragment's subscription field so the finished
 * request is no longer referenced.
 */
package app.callback;

import app.binding.RegisterFragmentBinding;
import app.network.ResultCallback;

public final class ResetListener implements ResultCallback {
    public final int mode;
    public final RegisterFragment owner;

    public ResetListener(RegisterFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:{
                RegisterFragmentBinding binding = owner.binding;
                if (binding != null) {
                    binding.nextButton.setEnabled(true);
                }
                // Cleared even when the binding is already gone.
                owner.subscription = null;
                return;
            }
            default:{
                RegisterFragmentBinding binding = owner.binding;
                if (binding != null) {
                    binding.nextButton.setEnabled(true);
                }
            }
        }
    }
}
