/*
 * Handles clicks on VelviVikPointActivity, with the branch chosen by the action code given at
 * construction: action 0 opens EditVelviVikActivity, and any other action calls
 * validatePoint(false).
 */
package app.velvivik.ui;

import android.content.Intent;
import android.view.View;

import com.torretra.android.controller.home.filters.velviVikPoint.EditVelviVikActivity;
import com.torretra.android.controller.home.filters.velviVikPoint.VelviVikPointActivity;

import org.parceler.Parcels;

public final class VelviVikPointClickListener implements View.OnClickListener {
    public final VelviVikPointActivity activity;
    public final int action;

    public VelviVikPointClickListener(VelviVikPointActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VelviVikPointActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    Intent intent = new Intent(activity, EditVelviVikActivity.class);
                    // Both values are wrapped with Parcels so the edit screen can unwrap them from
                    // the extras.
                    intent.putExtra("EXTRA_INVALIDE_POINT", Parcels.wrap(activity.invalidePoint));
                    intent.putExtra("EXTRA_CONTENT", Parcels.wrap(activity.content));
                    // Request code 1 identifies this edit when its result comes back to the
                    // activity.
                    activity.startActivityForResult(intent, 1);
                    return;
                }
            default:
                {
                    activity.validatePoint(false);
                    return;
                }
        }

    }
}
