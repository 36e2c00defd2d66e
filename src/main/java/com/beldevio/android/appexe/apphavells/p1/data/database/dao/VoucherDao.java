package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import result.h_2;

import w8.e_2;

/**
 * Methods return Object and deliver their result through the continuation passed last. Writes take
 * arrays, so one call can cover several vouchers.
 */
public interface VoucherDao {
    Object getVoucherList(e_2<? super List<DataModel.VoucherModel>> continuation);

    Object insertVoucher(DataModel.VoucherModel[] voucher, e_2<? super h_2> continuation);

    Object updateVoucher(DataModel.VoucherModel[] voucher, e_2<? super h_2> continuation);

    Object deleteVoucher(DataModel.VoucherModel[] voucher, e_2<? super h_2> continuation);

    Object clearVoucherTable(e_2<? super h_2> continuation);

    Object getVoucherCount(e_2<? super Integer> continuation);

    Object getVoucher(String voucherCode, e_2<? super DataModel.VoucherModel> continuation);
}
