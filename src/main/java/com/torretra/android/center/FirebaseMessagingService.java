package com.torretra.android.center;

import com.google.firebase.messaging.FirebaseMessaging;
import com.torretra.android.model.requests.RequestFirebaseToken;

import app.network.SettingsApiHolder;
import app.session.SessionManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The push messaging service: the backend learns this device's token (PUT /device-id-update)
 * after each log in, and again when the token changes while a user is logged in.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /** Sends the current token for the user just logged in. */
    public static void updateToken() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(FirebaseMessagingService::sendToken);
    }

    @Override
    public void onNewToken(String token) {
        if (SessionManager.hasSession()) {
            sendToken(token);
        }
    }

    private static void sendToken(String token) {
        SettingsApiHolder.getApi().updateDeviceId(new RequestFirebaseToken(token)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }
}
