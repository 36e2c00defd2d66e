/*
 * API client for the SMS retriever. A static API descriptor is built once, and startRetriever
 * submits a remote call tagged with the retriever feature. checkAvailability caches its probe of
 * the installed services in a static field that all instances share. One constructor binds an
 * activity to the retriever API, and the other uses the sign-in API with settings built before the
 * super call.
 */
package sms.retriever;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.measurement.k3_2;

import mappers.StatusMapper;

import features.FeatureSets;

import calls.CallBuilder;

public final class SmsRetrieverClient extends apiclient.ApiClient {

    /**
     * A value of 1 means not yet checked; checkAvailability replaces it with 2, 3 or 4, and later
     * calls return that cached value.
     */
    public static int availability = 1;
    public static final androidx.appcompat.app.f_2 API;

    static {
        keys.ApiKey factory = new keys.ApiKey(12);
        builders.ClientBuilder builder = new builders.ClientBuilder(0);
        API = new androidx.appcompat.app.f_2("SmsRetriever.API", builder, factory);
    }

    public SmsRetrieverClient(Activity activity) {
        super(activity, activity, API, apiclient.ApiOptions.NO_OPTIONS, apiclient.ClientSettings.DEFAULT);
    }

    public void startRetriever() {
        CallBuilder builder = new CallBuilder(0);
        builder.executor = new k3_2(this, null, 20);
        builder.features = new services.ServiceFeature[]{FeatureSets.RETRIEVER};
        builder.methodKey = 1568;
        submit(1, builder.build());
    }

    public synchronized int checkAvailability() {
        int result = availability;
        if (result == 1) {
            Context context = this.context;
            services.ServiceAvailability apiAvailability = services.ServiceAvailability.INSTANCE;
            // The second argument is the same value that SmsRetrieverServiceClient returns from
            // getMinApkVersion.
            int gmsCoreVersion = apiAvailability.checkAvailable(context, 12451000);
            // A zero result caches 4. Otherwise 2 is cached when a resolution exists or the
            // fallback module query returns 0, and 3 in every other case.
            if (gmsCoreVersion == 0) {
                availability = 4;
                result = 4;
            } else if (apiAvailability.getResolution(context, null, gmsCoreVersion) != null
                    || modules.ModuleVersions.queryVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                availability = 2;
                result = 2;
            } else {
                availability = 3;
                result = 3;
            }
        }
        return result;
    }

    public SmsRetrieverClient(Context context, GoogleSignInOptions options) {
        super(context, auth.AuthApis.SIGN_IN, options, buildSettings());
    }

    // Settings for the sign-in constructor, built before the super call.
    private static apiclient.ClientSettings buildSettings() {
        StatusMapper mapper = new StatusMapper(13);
        k3_2 settingsBuilder = new k3_2(16, 0);
        settingsBuilder.M = mapper;
        return settingsBuilder.x();
    }
}
