/*
 * Declares user storage: inserting one user, clearing the user table, and fetching a user by
 * mobile number, each delivered through a continuation.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface UserDao {
    Object insertUser(User user, Continuation<? super Unit> continuation);

    Object clearTable(Continuation<? super Unit> continuation);

    Object getUser(String mobileNo, Continuation<? super User> continuation);
}
