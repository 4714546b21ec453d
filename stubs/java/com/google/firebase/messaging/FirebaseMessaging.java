// Stand-in for Firebase Cloud Messaging's token source (the push service cannot be reached here):
// it hands out one token per process, made up locally, with the members the app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = "local-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This device's registration token, as the library hands it: a task, here already done. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
