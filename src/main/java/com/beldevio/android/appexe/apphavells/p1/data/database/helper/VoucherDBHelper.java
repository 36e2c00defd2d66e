package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import result.h_2;

import w8.e_2;

/**
 * Reads yield DataModel.VoucherModel values, and writes report h_2.a when finished.
 */
public interface VoucherDBHelper {

    Object getVoucherList(e_2<? super List<DataModel.VoucherModel>> continuation);

    /**
     * The count is a boxed Integer passed through continuation.
     */
    Object getVoucherCount(e_2<? super Integer> continuation);

    /**
     * Looks up one voucher by its String key.
     */
    Object getVoucher(String str, e_2<? super DataModel.VoucherModel> continuation);

    Object insertVoucher(DataModel.VoucherModel voucherModel, e_2<? super h_2> continuation);

    Object updateVoucher(DataModel.VoucherModel voucherModel, e_2<? super h_2> continuation);

    Object deleteVoucher(DataModel.VoucherModel voucherModel, e_2<? super h_2> continuation);

    Object clearVoucherTable(e_2<? super h_2> continuation);

}
