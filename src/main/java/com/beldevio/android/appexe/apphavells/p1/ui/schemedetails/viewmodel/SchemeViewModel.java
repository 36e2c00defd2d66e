/*
 * View model for scheme screens: each method checks its string arguments for null and forwards
 * them, with the application context, to a newly created SchemeSelectionApiHelper, returning the
 * helper's LiveData. It keeps no state besides the context, so repeated calls each go through a
 * new helper and callers observe whatever LiveData that call returns.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.SchemeSelectionApiHelper;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import app.util.NetworkUtils;

public final class SchemeViewModel extends ViewModel {
    /**
     * Application context lives as long as the process, so holding it here does not keep an
     * activity alive.
     */
    private final Application context;

    public SchemeViewModel(Application context) {
        NetworkUtils.checkNotNullParameter("context", context);
        this.context = context;
    }

    public final LiveData<DataModel.DMSGiftSlabResponseModel> getDMSGiftSlab(String mobileNo, String ruleCode) {
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
        return new SchemeSelectionApiHelper().getDMSGiftSlab(context, mobileNo, ruleCode);
    }

    public final LiveData<DataModel.DMSGiftsResponseModel> getDMSGifts(String mobileNo, String ruleCode) {
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
        return new SchemeSelectionApiHelper().getDMSGifts(context, mobileNo, ruleCode);
    }

    /**
     * Takes an actionType alongside the rule code, unlike the DMS calls, which send only the
     * mobile number and rule code.
     */
    public final LiveData<DataModel.SchemeDetailsResponseModel> getSchemeDetails(String mobileNo, String actionType, String ruleCode) {
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        NetworkUtils.checkNotNullParameter("actionType", actionType);
        NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
        return new SchemeSelectionApiHelper().getSchemeDetails(context, mobileNo, actionType, ruleCode);
    }

    /**
     * Raw LiveData type, so callers must cast the value they observe; id is passed through
     * unchanged as a double.
     */
    public final LiveData getSchemeGiftSlab(String mobileNo, String actionType, String ruleCode, double id) {
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        NetworkUtils.checkNotNullParameter("actionType", actionType);
        NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
        return new SchemeSelectionApiHelper().getGiftSlab(context, mobileNo, actionType, ruleCode, id);
    }

    /**
     * Also returns a raw LiveData; only the mobile number is sent.
     */
    public final LiveData getSchemeResult(String mobileNo) {
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        return new SchemeSelectionApiHelper().getSchemeResult(context, mobileNo);
    }

    /**
     * All six arguments must be non-null; itemQty is passed as text, not as a number.
     */
    public final LiveData<DataModel.SubmitDMSSlabResponseModel> submitDMSGiftSlab(String mobileNo, String ruleCode, String category, String productCode, String itemQty, String branchName) {
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
        NetworkUtils.checkNotNullParameter("category", category);
        NetworkUtils.checkNotNullParameter("productCode", productCode);
        NetworkUtils.checkNotNullParameter("itemQty", itemQty);
        NetworkUtils.checkNotNullParameter("branchName", branchName);
        return new SchemeSelectionApiHelper().submitDMSGiftSlab(context, mobileNo, ruleCode, category, productCode, itemQty, branchName);
    }

    /**
     * giftYear is a primitive int and is not checked; the other three strings must be non-null.
     */
    public final LiveData submitSchemeGiftSlab(String mobileNo, String actionType, String ruleCode, int giftYear) {
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        NetworkUtils.checkNotNullParameter("actionType", actionType);
        NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
        return new SchemeSelectionApiHelper().submitSchemeGiftSlab(context, mobileNo, actionType, ruleCode, giftYear);
    }
}
