/*
 * Declares the Room data access contract for the accumulate table, with every operation written as
 * a Kotlin suspend function: each one takes a Continuation and returns Object, and the result
 * comes back through the continuation. Rows are grouped by retailer mobile number plus scheme
 * name, so reads and bulk deletes use that pair.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface AccumulateDao {

    /**
     * REPLACE means a row whose primary key matches an incoming entity is overwritten instead of
     * making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertPinList(List<AccumulateEntity> pinlist, Continuation<? super Unit> continuation);

    @Delete
    Object deletePin(AccumulateEntity pin, Continuation<? super Unit> continuation);

    @Query("DELETE FROM accumulate where retailerMobileNo = :mobileNo and schemeName = :schemeName")
    Object deleteAllPins(String mobileNo, String schemeName, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM accumulate where retailerMobileNo = :mobileNo and schemeName = :schemeName")
    Object getPinList(String mobileNo, String schemeName, Continuation<? super List<AccumulateEntity>> continuation);

    @Query("DELETE FROM accumulate")
    Object clearAccumulateTable(Continuation<? super Unit> continuation);
}
