/*
 * Runnable that performs one of several deferred callbacks, chosen by type and built from a
 * target, an argument and an int code set by the constructors. Type 3 reads each requested
 * permission's current grant state and reports it to the activity. Type 5 runs a list of k_2
 * callbacks. Type 2 sends a SendIntentException to an h_2 inside a result intent. Any type without
 * its own case calls L on a BottomSheetBehavior with the view and code. Because run casts target
 * and argument by type, a constructor call whose objects do not match its type fails with
 * ClassCastException only when run executes.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.h_2;
import androidx.activity.result.f_2;
import androidx.appcompat.app.a1_2;
import androidx.emoji2.text.k_2;
import androidx.fragment.app.m0_2;
import androidx.recyclerview.widget.t0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.permissions.PermissionsResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class CallbackTask implements Runnable {
    public final Object target;
    public final Object argument;
    public int type;
    public final int code;

    /**
     * Type 3: the target is the activity, the argument is the permission array, and the request
     * code is passed back unchanged.
     */
    public CallbackTask(ComponentActivity componentActivity, String[] permissions, int requestCode) {
        this.type = 3;
        this.argument = permissions;
        this.target = componentActivity;
        this.code = requestCode;
    }

    /**
     * Type 5 with a single callback. It is wrapped in a new list, no Throwable is stored, and i
     * later decides which method run calls. A null callback throws NullPointerException with the
     * given message.
     */
    public CallbackTask(k_2 initCallback, int i) {
        this.type = 5;
        Objects.requireNonNull(initCallback, "initCallback cannot be null");
        this.argument = new ArrayList(Arrays.asList(initCallback));
        this.code = i;
        this.target = null;
    }

    /**
     * Generic form. It differs from the next constructor only in the order of code and argument in
     * the parameter list.
     */
    public CallbackTask(Object target, int code, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.code = code;
        this.argument = argument;
    }

    public CallbackTask(Object target, Object argument, int code, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.code = code;
    }

    public CallbackTask(int i, ArrayList list) {
        // Delegates with a null Throwable.
        this(list, i, null);
    }

    public CallbackTask(List<k_2> list, int i, Throwable throwable) {
        this.type = 5;
        Objects.requireNonNull(list, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list do not change which callbacks
        // run. The throwable is kept in target.
        this.argument = new ArrayList(list);
        this.code = i;
        this.target = throwable;
    }

    public final void run() {
        int type = this.type;
        int code = this.code;
        Object argument = this.argument;
        Object target = this.target;
        int index = 0;
        switch (type) {

        case 0:
                ((ResultReceiver) this.target).getClass();
                return;

        case 1:
                f_2 registry = (h_2) this.target;
                Object result = ((t0_2) this.argument).l;
                // The key for code comes from registry.a. If an entry with a callback exists, the
                // result is delivered only when remove succeeds on registry.d, so it fires at most
                // once. Otherwise the key is dropped from registry.g and the result is parked in
                // registry.f.
                String key = (String) registry.a.get(code);
                if (key != null) {
                    androidx.activity.result.d_2 entry = (androidx.activity.result.d_2) registry.e.get(key);
                    if (entry != null) {
                        androidx.activity.result.a_2 callback = entry.a;
                        if (callback != null) {
                            if (registry.d.remove(key)) {
                                ((m0_2) callback).b(result);
                                return;
                            }
                            return;
                        }
                    }
                    registry.g.remove(key);
                    registry.f.put(key, result);
                    return;
                }
                return;

        case 2:
                h_2 activityRegistry = (h_2) target;
                activityRegistry.a(code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) argument));
                return;

        case 3:
                String[] permissions = (String[]) argument;
                // results[i] holds the grant state of permissions[i], read from PackageManager at
                // run time. An empty array is still reported, with an empty results array. The
                // activity must implement PermissionsResultCallback, or the cast throws.
                int[] results = new int[permissions.length];
                Activity activity = (Activity) target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                while (index < length) {
                    results[index] = packageManager.checkPermission(permissions[index], packageName);
                    index++;
                }
                ((PermissionsResultCallback) activity).onRequestPermissionsResult(code, permissions, results);
                return;

        case 4:
                // Passes code to the listener in the argument's m field, and skips the call when
                // none is set.
                com.bumptech.glide.c_2 listener = (com.bumptech.glide.c_2) ((a1_2) argument).m;
                if (listener != null) {
                    listener.B(code);
                    return;
                }
                return;

        case 5:
                List list = (List) argument;
                int size = list.size();
                // Code 1 calls b() on each callback in list order, and any other code calls a().
                if (code != 1) {
                    while (index < size) {
                        ((k_2) list.get(index)).a();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((k_2) list.get(index)).b();
                    index++;
                }
                return;
        // Every type outside 0 to 5 lands here.
        default:

        ((BottomSheetBehavior) this.target).L((View) argument, code, false);

        }
    }
}
