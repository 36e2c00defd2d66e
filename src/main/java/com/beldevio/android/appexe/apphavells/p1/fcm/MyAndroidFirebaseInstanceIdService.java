/*
 * Receives Firebase Instance ID token-refresh callbacks, reads the current registration token from
 * the FirebaseInstanceId singleton and writes it to the debug log; the token is not stored or sent
 * anywhere else in this code.
 */
package com.beldevio.android.appexe.apphavells.p1.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyAndroidFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "MyAndroidFCMIIDService";

    @Override
    public void onTokenRefresh() {
        //The token retrieved is logged for debugging purposes.
        String refreshToken = FirebaseInstanceId.getInstance().getToken();

        Log.d(TAG, "Refreshed token: " + refreshToken);
    }

    private void sendRegistrationToServer(String refreshToken) {
    }

}
