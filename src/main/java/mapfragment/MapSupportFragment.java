package mapfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map of the pickup and drop point screens: a touch on it runs listener first, so the host
 * can keep its scroll view from taking the map's gestures.
 */
public class MapSupportFragment extends SupportMapFragment {

    public Runnable listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View map = super.onCreateView(inflater, container, savedInstanceState);
        TouchFrame frame = new TouchFrame(inflater.getContext());
        frame.addView(map);
        return frame;
    }

    final class TouchFrame extends FrameLayout {
        TouchFrame(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) listener.run();
            return super.dispatchTouchEvent(event);
        }
    }
}
