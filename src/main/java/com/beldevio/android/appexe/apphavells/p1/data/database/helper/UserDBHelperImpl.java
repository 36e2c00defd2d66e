package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;

import result.h_2;

import w8.e_2;

import x8.a_2;

/**
 * Delegates to appDatabase.userDaoMethod() and keeps no state besides appDatabase.
 */
public final class UserDBHelperImpl implements UserDBHelper {

    private final AppDatabase appDatabase;

    public UserDBHelperImpl(AppDatabase appDatabase) {

        this.appDatabase = appDatabase;
    }

    @Override
    public Object deleteUser(e_2<? super h_2> continuation) {
        // Backed by the DAO's clearTable, so every row that call removes is deleted, not one user.
        Object clearTable = this.appDatabase.userDaoMethod().clearTable(continuation);
        // The marker is handed back untouched; only a result that is not suspended becomes h_2.a.
        if (clearTable == a_2.COROUTINE_SUSPENDED) {
            return clearTable;
        }
        return h_2.a;
    }

    @Override
    public Object getUser(String circleCode, e_2<? super User> continuation) {
        // The interface names this argument str; it is forwarded as circleCode.
        return this.appDatabase.userDaoMethod().getUser(circleCode, continuation);
    }

    @Override
    public Object insertUser(User user, e_2<? super h_2> continuation) {
        Object insertUser = this.appDatabase.userDaoMethod().insertUser(user, continuation);
        if (insertUser == a_2.COROUTINE_SUSPENDED) {
            return insertUser;
        }
        return h_2.a;
    }

}
