/*
 * Links a division code to its list of distributors. The list is held by reference, not copied.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

import java.util.List;

public class Dealer {
    String divCode;
    List<Distributors> distributorsList;

    /**
     * Stores the caller's list object as given, so later changes the caller makes to that list
     * show up through getDistributorsList.
     */
    public Dealer(String divCode, List<Distributors> distributorsList) {
        this.divCode = divCode;
        this.distributorsList = distributorsList;
    }

    public String getDivCode() {
        return divCode;
    }

    public void setDivCode(String divCode) {
        this.divCode = divCode;
    }

    public List<Distributors> getDistributorsList() {
        return distributorsList;
    }

    public void setDistributorsList(List<Distributors> distributorsList) {
        this.distributorsList = distributorsList;
    }

    @Override
    public String toString() {
        // The list part of the output is produced by the list's own toString, which prints each
        // element through that element's toString.
        return "Dealer{" +
                "divCode='" + divCode + '\'' +
                ", distributorsList=" + distributorsList +
                '}';
    }
}
