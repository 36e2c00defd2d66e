/*
 * Declares the data-access contract for accumulated pin records, keyed by dealer code and pin, in
 * Kotlin suspend style: each method takes a Continuation and returns either its result or the
 * suspension marker.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AccumulateDBHelper {

    Object deleteAllPins(String dealerCode, String pin, Continuation<? super Unit> continuation);

    Object insertPinList(List<AccumulateEntity> pinModelList, Continuation<? super Unit> continuation);

    /**
     * Takes pin before dealerCode, the reverse of deleteAllPins.
     */
    Object getPinList(String pin, String dealerCode, Continuation<? super List<AccumulateEntity>> continuation);

    Object deletePin(AccumulateEntity accumulatedPinEntity, Continuation<? super Unit> continuation);

    Object clearAccumulateTable(Continuation<? super Unit> continuation);

}
