// Stand-in for firebase-analytics' FirebaseAnalytics (not served here): only the members the app calls; there is
// no analytics backend here, so events are dropped.
package com.google.firebase.analytics;

import android.os.Bundle;

public final class FirebaseAnalytics {
    public void logEvent(String name, Bundle params) {
    }
}
