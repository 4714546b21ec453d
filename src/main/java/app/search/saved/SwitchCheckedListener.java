/*
 * Reacts to switch changes in SearchSaveActivity and always ends by calling onOptionsChanged.
 */
package app.search.saved;

import android.widget.CompoundButton;

import com.torretra.android.controller.home.pager.search.save.SearchSaveActivity;
import com.torretra.android.controller.view.AESwitchView;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // 0: the switch that also controls the notification switch
    public final int mode ;

    public final SearchSaveActivity activity ;

    public SwitchCheckedListener(SearchSaveActivity activity, int mode) {
        this.mode = mode ;
        this.activity = activity ;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                // In mode 0, unchecking this switch also unchecks the notification switch. That
                // switch stays enabled only while this one is on and notifications are allowed;
                // for example, checked with notificationsAllowed false leaves it disabled.
                if (!isChecked) {
                    ((AESwitchView) activity.binding.notificationSwitch).setChecked(
                            false);
                }
                ((AESwitchView) activity.binding.notificationSwitch).setEnabled(
                        isChecked && activity.notificationsAllowed);
                activity.onOptionsChanged();
                return;
            default:
                activity.onOptionsChanged();
                return;
        }
    }
}
