/*
 * Declares voucher storage: a full list, array-based insert, update and delete, a table clear, a
 * count, and a lookup of one voucher by voucherCode, each delivered through a continuation.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface VoucherDao {
    Object getVoucherList(Continuation<? super List<DataModel.VoucherModel>> continuation);

    Object insertVoucher(DataModel.VoucherModel[] voucher, Continuation<? super Unit> continuation);

    Object updateVoucher(DataModel.VoucherModel[] voucher, Continuation<? super Unit> continuation);

    Object deleteVoucher(DataModel.VoucherModel[] voucher, Continuation<? super Unit> continuation);

    Object clearVoucherTable(Continuation<? super Unit> continuation);

    Object getVoucherCount(Continuation<? super Integer> continuation);

    /**
     * Takes one code and delivers one VoucherModel, unlike the array-based writes above.
     */
    Object getVoucher(String voucherCode, Continuation<? super DataModel.VoucherModel> continuation);
}
