/*
 * Connection-level client for the SMS retriever service. It gives the base ServiceClient the
 * service descriptor, start action, feature list and minimum version. It also turns the bound
 * IBinder into a SmsRetrieverApiServiceProxy.
 */
package sms.retriever;

import client.ClientConfig;
import client.ServiceClient;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import features.FeatureSets;

import calls.FailedListener;

public final class SmsRetrieverServiceClient extends ServiceClient {

    public SmsRetrieverServiceClient(Context context, Looper looper, ClientConfig settings, calls.ConnectedListener callbacks,
            FailedListener failedListener) {
        super(context, looper, 126, settings, callbacks, failedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder gives null rather than a proxy.
        if (binder == null) return null;
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // Reuses an in-process proxy when the binder already holds one; otherwise it wraps the
        // remote binder in a new proxy.
        if (iface instanceof SmsRetrieverApiServiceProxy) {
            return (SmsRetrieverApiServiceProxy) iface;
        }
        return new SmsRetrieverApiServiceProxy(binder);
    }

    @Override
    public final services.ServiceFeature[] getApiFeatures() {
        return FeatureSets.API_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface, or no local interface is
        // found.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final boolean usesServiceFlag() {
        return true;
    }
}
