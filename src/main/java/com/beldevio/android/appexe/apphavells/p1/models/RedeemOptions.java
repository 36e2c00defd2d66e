/*
 * Wraps one redeem type string; the only constructor requires it, and the setter can replace it
 * later.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class RedeemOptions {
    String redeemType;

    public RedeemOptions(String redeemType){
        this.redeemType = redeemType;
    }

    public String getRedeemType() {
        return redeemType;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }
}
