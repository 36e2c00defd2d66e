package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;

import result.h_2;

import w8.e_2;

public interface UserDao {
    Object insertUser(User user, e_2<? super h_2> continuation);

    Object clearTable(e_2<? super h_2> continuation);

    /**
     * Delivers null when no user has that mobile number.
     */
    Object getUser(String mobileNo, e_2<? super User> continuation);
}
