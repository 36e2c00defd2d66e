/*
 * Holds two interval values as strings, set in the constructor. Nothing here parses them, so they
 * must be converted before any arithmetic.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class Intervals {

        /**
         * Keeps the spelling covertInterval in the field and in both accessors.
         */
        String covertInterval;
        String ShowInterval;

    public Intervals(String covertInterval, String showInterval) {
        this.covertInterval = covertInterval;
        ShowInterval = showInterval;
    }

    public String getCovertInterval() {
        return covertInterval;
    }

    public void setCovertInterval(String covertInterval) {
        this.covertInterval = covertInterval;
    }

    public String getShowInterval() {
        return ShowInterval;
    }

    public void setShowInterval(String showInterval) {
        ShowInterval = showInterval;
    }

}
