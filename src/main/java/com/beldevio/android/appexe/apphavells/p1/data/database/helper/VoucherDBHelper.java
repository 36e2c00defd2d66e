/*
 * Declares local storage for voucher models in Kotlin suspend style: a list, a count and a single
 * lookup by String key, plus insert, update, delete and table clear.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Reads yield DataModel.VoucherModel values, and writes report Unit.INSTANCE when finished.
 */
public interface VoucherDBHelper {

    Object getVoucherList(Continuation<? super List<DataModel.VoucherModel>> continuation);

    /**
     * The count comes back as a boxed Integer through the Continuation.
     */
    Object getVoucherCount(Continuation<? super Integer> continuation);

    Object getVoucher(String str, Continuation<? super DataModel.VoucherModel> continuation);

    Object insertVoucher(DataModel.VoucherModel voucherModel, Continuation<? super Unit> continuation);

    Object updateVoucher(DataModel.VoucherModel voucherModel, Continuation<? super Unit> continuation);

    Object deleteVoucher(DataModel.VoucherModel voucherModel, Continuation<? super Unit> continuation);

    /**
     * Clears every voucher, unlike deleteVoucher, which removes only the given model.
     */
    Object clearVoucherTable(Continuation<? super Unit> continuation);

}
