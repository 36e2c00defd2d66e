package com.beldevio.android.appexe.apphavells.p1;

/**
 * A scanned or typed product pin in the older pin lists.
 */
public class Model {
    String pin;

    public Model(String pin) {
        this.pin = pin;
    }

    public String getPin() { return pin; }
}
