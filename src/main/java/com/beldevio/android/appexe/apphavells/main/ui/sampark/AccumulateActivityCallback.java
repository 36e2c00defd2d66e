/*
 * Routes LiveData values and CameraX frames into static handlers on AccumulateActivity. Each
 * instance gets its role from the selector fixed at construction. analyze ignores the selector and
 * always forwards the frame. onChanged casts the value to the type that the chosen handler
 * expects. The selector must match the type that the observed source emits, or the cast throws
 * ClassCastException on the first value.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class AccumulateActivityCallback
        implements Observer, ImageAnalysis.Analyzer {

    // Chooses which handler of the activity an observed value goes to.
    public final int selector;
    public final AccumulateActivity activity;

    public AccumulateActivityCallback(AccumulateActivity activity,
                                      int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void analyze(ImageProxy image) {
        AccumulateActivity.onImageAnalyzed(activity, image);
    }

    @Override
    public final void onChanged(Object model) {
        // Selectors 0, 1, 3 and 4 have their own branches. Selector 2 and any other value fall to
        // the default branch, which is the scheme balance handler.
        switch (selector) {
            case 0:
                AccumulateActivity.onElectricianMobileResult(activity,
                        (DataModel.ProfileDetailsResponseModel) model);
                break;
            case 1:
                AccumulateActivity.onImeiCheckResult(activity,
                        (DataModel.AppCredentialResponseModel) model);
                break;
            case 3:
                AccumulateActivity.onScannedPinsLoaded(activity,
                        (ArrayList) model);
                break;
            case 4:
                AccumulateActivity.onPinAccumulateResult(activity,
                        (DataModel.PinAccumulationResponseModel) model);
                break;
            default:
                AccumulateActivity.onSchemeBalanceResult(activity,
                        (DataModel.SchemeResponseModel) model);
                break;
        }
    }
}
