/*
 * Declares storing, clearing and looking up the locally saved User, with each method taking a
 * Continuation that receives the result.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface UserDBHelper {

    Object insertUser(User user, Continuation<? super Unit> continuation);

    Object deleteUser(Continuation<? super Unit> continuation);

    Object getUser(String str, Continuation<? super User> continuation);

}
