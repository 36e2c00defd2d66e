/*
 * Serves both as the activity-result callback for the audio permission request and as a LiveData
 * observer for PlaceOrderActivity. Each event is forwarded to a static handler on that activity.
 * For observed data, the index chosen at construction decides both the handler and the model type
 * the value is cast to. The permission path ignores the index.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class PlaceOrderDataObserver implements ActivityResultCallback, Observer {
    public final int index;
    public final PlaceOrderActivity activity;

    public PlaceOrderDataObserver(PlaceOrderActivity placeOrderActivity, int i) {
        this.index = i;
        this.activity = placeOrderActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The launcher result is the granted flag, which is unboxed before it is passed on.
        PlaceOrderActivity.onAudioPermissionResult(this.activity, ((Boolean) obj).booleanValue());
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // There is no case 0, so an index of 0, or of 7 and above, goes to the products handler.
        // Indexes 5 and 6 cast to the same division model but reach different handlers. A value
        // whose type differs from the cast for its index throws ClassCastException.
        switch (this.index) {
            case 1:
                PlaceOrderActivity.handleProfileResponse(this.activity, (DataModel.ProfileDetailsResponseModel) obj);
                return;
            case 2:
                PlaceOrderActivity.onProductCountChanged(this.activity, (Integer) obj);
                return;
            case 3:
                PlaceOrderActivity.handleOrderIdResponse(this.activity, (DataModel.OrderNoResponseModel) obj);
                return;
            case 4:
                PlaceOrderActivity.handleDealersResponse(this.activity, (DataModel.DealerResponseModel) obj);
                return;
            case 5:
                PlaceOrderActivity.handleDivisionsResponse(this.activity, (DataModel.GetDivisionResponseModel) obj);
                return;
            case 6:
                PlaceOrderActivity.handleSubDivisionResponse(this.activity, (DataModel.GetDivisionResponseModel) obj);
                return;
            default:
                PlaceOrderActivity.handleProductsResponse(this.activity, (DataModel.ProductResponseModel) obj);
                return;
        }
    }
}
