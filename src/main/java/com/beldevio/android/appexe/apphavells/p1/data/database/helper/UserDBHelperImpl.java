/*
 * Implements UserDBHelper over the user DAO of the shared AppDatabase, forwarding the Continuation
 * and reporting Unit.INSTANCE once a write has finished.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UserDBHelperImpl implements UserDBHelper {

    private final AppDatabase appDatabase;

    public UserDBHelperImpl(AppDatabase appDatabase) {

        this.appDatabase = appDatabase;
    }

    @Override
    public Object deleteUser(Continuation<? super Unit> continuation) {
        // deleteUser takes no user argument and calls the DAO's clearTable, so it removes every
        // stored user rather than one.
        Object clearTable = this.appDatabase.userDaoMethod().clearTable(continuation);
        // The marker is handed back untouched; only a result that is not suspended becomes Unit.INSTANCE.
        if (clearTable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearTable;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getUser(String circleCode, Continuation<? super User> continuation) {
        // The interface's String parameter is named circleCode here and passed to the DAO lookup;
        // the DAO's User, or the suspension marker, goes back unchanged.
        return this.appDatabase.userDaoMethod().getUser(circleCode, continuation);
    }

    @Override
    public Object insertUser(User user, Continuation<? super Unit> continuation) {
        Object insertUser = this.appDatabase.userDaoMethod().insertUser(user, continuation);
        if (insertUser == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertUser;
        }
        return Unit.INSTANCE;
    }

}
