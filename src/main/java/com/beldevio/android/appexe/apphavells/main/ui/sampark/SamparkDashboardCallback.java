/*
 * Adapts static handlers of SamparkDashboardActivity to two interfaces. As an
 * ActivityResultCallback it always passes the result, cast to Boolean, to the camera permission
 * handler. As an Observer it casts each value to the type that its selector expects. Selectors 0
 * and 1 take scheme and accumulation-status responses, 2 to 4 take Double point totals, 5 takes a
 * List, and any other value takes the dashboard data response. A selector paired with a source of
 * another type fails with ClassCastException on the first emission.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

/**
 * Consolidated lambda implementations for SamparkDashboardActivity.
 */
public final class SamparkDashboardCallback
        implements Observer,
        ActivityResultCallback {

    // Chooses which observer handler of the activity gets the value.
    public final int selector;
    public final SamparkDashboardActivity activity;

    public SamparkDashboardCallback(SamparkDashboardActivity activity,
                                    int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    // ── androidx.activity.result.ActivityResultCallback ──
    @Override
    public final void onActivityResult(Object isGranted) {
        // The selector is not read here, so an instance with any selector can serve as the
        // permission result callback.
        SamparkDashboardActivity.onCameraPermissionResult(activity,
                (Boolean) isGranted);
    }

    // ── androidx.lifecycle.Observer ──
    @Override
    public final void onChanged(Object data) {
        switch (selector) {
            case 0:
                SamparkDashboardActivity.onSchemesResponse(activity,
                        (DataModel.SchemeResponseModel) data);
                break;
            case 1:
                SamparkDashboardActivity.onAccumulationStatusResponse(activity,
                        (DataModel.CheckAccumulationStatusResponseModel) data);
                break;
            case 2:
                SamparkDashboardActivity.onSamparkSalesPointsChanged(activity,
                        (Double) data);
                break;
            case 3:
                SamparkDashboardActivity.onAccumulationPointsChanged(activity,
                        (Double) data);
                break;
            case 4:
                SamparkDashboardActivity.onRedemptionPointsChanged(activity,
                        (Double) data);
                break;
            case 5:
                SamparkDashboardActivity.onSchemesChanged(activity,
                        (List) data);
                break;
            default:
                SamparkDashboardActivity.onDashboardDataResponse(activity,
                        (DataModel.DashboardResponseModel) data);
                break;
        }
    }
}
