package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity;

import java.util.List;

import result.h_2;

import w8.e_2;

@Dao
public interface AccumulateDao {

    /**
     * REPLACE overwrites a row with the same key instead of failing, so inserting a pin again
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertPinList(List<AccumulateEntity> pinlist, e_2<? super h_2> continuation);

    /**
     * Deletes by pinNo only.
     */
    @Delete
    Object deletePin(AccumulateEntity pin, e_2<? super h_2> continuation);

    /**
     * Null arguments match no rows, because `= NULL` is never true in SQL.
     */
    @Query("DELETE FROM accumulate where retailerMobileNo = :mobileNo and schemeName = :schemeName")
    Object deleteAllPins(String mobileNo, String schemeName, e_2<? super h_2> continuation);

    @Query("SELECT * FROM accumulate where retailerMobileNo = :mobileNo and schemeName = :schemeName")
    Object getPinList(String mobileNo, String schemeName, e_2<? super List<AccumulateEntity>> continuation);

    /**
     * Removes every row, for all retailers and schemes.
     */
    @Query("DELETE FROM accumulate")
    Object clearAccumulateTable(e_2<? super h_2> continuation);
}
