/*
 * Holds the title, int icon value and badge flag for one home item; all three are set only through
 * setters.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class HomeItems {
    private String Title ;
    private int icon;
    /**
     * Starts as false until setBadge(true) is called.
     */
    private boolean isBadge ;


    public boolean isBadge() {
        return isBadge;
    }

    public void setBadge(boolean badge) {
        isBadge = badge;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }


}
