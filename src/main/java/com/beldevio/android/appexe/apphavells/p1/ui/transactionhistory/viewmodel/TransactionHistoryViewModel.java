/*
 * Passes transaction history queries from the UI to TransactionHistoryApiHelper and hands back its
 * LiveData response, supplying the Application context the helper needs.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.transactionhistory.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.TransactionHistoryApiHelper;

public final class TransactionHistoryViewModel extends ViewModel {

    private final Application context;

    public TransactionHistoryViewModel(Application context) {
        this.context = context;
    }

    /**
     * Each call builds a new helper, and the five query arguments are forwarded in the same order.
     */
    public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.TransactionHistoryResponseModel> getTransactionHistory(String actionType, String mobileNo, String schemeCode, String fromDate, String toDate) {
        return new TransactionHistoryApiHelper().getTransactionHistory(this.context, actionType, mobileNo, schemeCode, fromDate, toDate);
    }
}
