/*
 * Adapts voucher storage calls to the DAO that AppDatabase exposes, in the Java form of Kotlin
 * suspend functions. Each method takes a Continuation as its last argument and returns either
 * CoroutineSingletons.COROUTINE_SUSPENDED, meaning the result will arrive later through that
 * continuation, or the finished result. Writes wrap the single voucher in an array and turn any
 * non-suspended DAO result into Unit.INSTANCE, while reads pass the DAO's result straight through.
 * The only state is the database reference set at construction.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import app.util.NetworkUtils;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VoucherDBHelperImpl implements VoucherDBHelper {
    /**
     * Each method fetches the voucher DAO fresh through voucherDaoMethod() rather than keeping its
     * own DAO reference.
     */
    private final AppDatabase appDatabase;

    public VoucherDBHelperImpl(AppDatabase appDatabase2) {
        NetworkUtils.checkNotNullParameter("appDatabase", appDatabase2);
        this.appDatabase = appDatabase2;
    }

    @Override
    public Object clearVoucherTable(Continuation<? super Unit> $completion) {
        Object clearVoucherTable = this.appDatabase.voucherDaoMethod().clearVoucherTable($completion);
        // A suspended call hands back the marker; otherwise the work is already done.
        return clearVoucherTable == CoroutineSingletons.COROUTINE_SUSPENDED ? clearVoucherTable : Unit.INSTANCE;
    }

    @Override
    public Object deleteVoucher(DataModel.VoucherModel voucher, Continuation<? super Unit> $completion) {
        // The DAO method takes an array, so the one voucher becomes a one-element array;
        // insertVoucher and updateVoucher wrap their argument the same way.
        Object deleteVoucher = this.appDatabase.voucherDaoMethod().deleteVoucher(new DataModel.VoucherModel[]{voucher}, $completion);
        return deleteVoucher == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteVoucher : Unit.INSTANCE;
    }

    @Override
    public Object getVoucher(String id, Continuation<? super DataModel.VoucherModel> $completion) {
        // The DAO's return value is handed back unchanged: it is either the suspension marker or
        // the found voucher, so no Unit mapping applies to reads.
        return this.appDatabase.voucherDaoMethod().getVoucher(id, $completion);
    }

    @Override
    public Object getVoucherCount(Continuation<? super Integer> $completion) {
        return this.appDatabase.voucherDaoMethod().getVoucherCount($completion);
    }

    @Override
    public Object getVoucherList(Continuation<? super List<DataModel.VoucherModel>> $completion) {
        return this.appDatabase.voucherDaoMethod().getVoucherList($completion);
    }

    @Override
    public Object insertVoucher(DataModel.VoucherModel voucher, Continuation<? super Unit> $completion) {
        Object insertVoucher = this.appDatabase.voucherDaoMethod().insertVoucher(new DataModel.VoucherModel[]{voucher}, $completion);
        return insertVoucher == CoroutineSingletons.COROUTINE_SUSPENDED ? insertVoucher : Unit.INSTANCE;
    }

    @Override
    public Object updateVoucher(DataModel.VoucherModel voucher, Continuation<? super Unit> $completion) {
        Object updateVoucher = this.appDatabase.voucherDaoMethod().updateVoucher(new DataModel.VoucherModel[]{voucher}, $completion);
        return updateVoucher == CoroutineSingletons.COROUTINE_SUSPENDED ? updateVoucher : Unit.INSTANCE;
    }
}
