/*
 * One Observer class stands in for six result handlers on RaiseRequestFragment. The index fixed at
 * construction picks both the static handler and the type the emitted value is cast to, so each
 * LiveData must be observed with the index that matches its response type.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

// Forwards a LiveData result to the RaiseRequestFragment handler selected by caseIndex.
public final class RaiseRequestObserver implements Observer {
    /**
     * 0 adds an address, 1 lists addresses, 2 checks a consumer, 3 validates a pincode, 4
     * registers a consumer, and any other value handles the access token.
     */
    public final int caseIndex;
    public final RaiseRequestFragment fragment;

    public RaiseRequestObserver(RaiseRequestFragment raiseRequestFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = raiseRequestFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value whose type does not match the case throws ClassCastException here; a null value
        // passes every cast and reaches the handler as null.
        switch (this.caseIndex) {
            case 0:
                RaiseRequestFragment.handleAddAddressResult(this.fragment, (DataModel.AddServiceAddressResponseModel) obj);
                break;
            case 1:
                RaiseRequestFragment.handleAddressListResult(this.fragment, (DataModel.ServiceAddressResponseModel) obj);
                break;
            // Cases 2 and 4 take the same RegisterConsumerResponseModel type but call different
            // handlers, so the index, not the data type, decides the route.
            case 2:
                RaiseRequestFragment.handleCheckConsumerResult(this.fragment, (DataModel.RegisterConsumerResponseModel) obj);
                break;
            case 3:
                RaiseRequestFragment.handlePincodeValidateResult(this.fragment, (DataModel.ServiceValidatePincodeResponseModel) obj);
                break;
            case 4:
                RaiseRequestFragment.handleRegisterConsumerResult(this.fragment, (DataModel.RegisterConsumerResponseModel) obj);
                break;
            // Any value outside 0 to 4, for example 5 or -1, is treated as an access token
            // response.
            default:
                RaiseRequestFragment.handleAccessTokenResult(this.fragment, (DataModel.AccessTokenResponseModel) obj);
                break;
        }
    }
}
