/*
 * Callback passing one boolean status to its implementer, named EnableSubmit.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface EnableSubmit {
    void EnableSubmit(boolean status);

}
