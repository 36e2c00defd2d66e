package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity;

import java.util.List;

import result.h_2;

import w8.e_2;

/**
 * Every method takes the continuation last and returns Object, so a result may come back through
 * the continuation rather than as the return value.
 */
public interface AccumulateDBHelper {

    Object deleteAllPins(String dealerCode, String pin, e_2<? super h_2> continuation);

    Object insertPinList(List<AccumulateEntity> pinModelList, e_2<? super h_2> continuation);

    /**
     * Takes pin before dealerCode, the reverse of deleteAllPins; both are String, so swapped
     * arguments still compile.
     */
    Object getPinList(String pin, String dealerCode, e_2<? super List<AccumulateEntity>> continuation);

    Object deletePin(AccumulateEntity accumulatedPinEntity, e_2<? super h_2> continuation);

    Object clearAccumulateTable(e_2<? super h_2> continuation);

}
