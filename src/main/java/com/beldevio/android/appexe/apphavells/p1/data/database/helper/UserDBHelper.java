package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;

import result.h_2;

import w8.e_2;

/**
 * deleteUser takes no key, so it cannot target a single user.
 */
public interface UserDBHelper {

    Object insertUser(User user, e_2<? super h_2> continuation);

    Object deleteUser(e_2<? super h_2> continuation);

    Object getUser(String str, e_2<? super User> continuation);

}
