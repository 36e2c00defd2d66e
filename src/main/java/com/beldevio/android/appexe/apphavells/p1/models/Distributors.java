package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A delivery partner of a division in the older order screens: full name, code, mobile number
 * and order type. Equality is identity, as the callers' contains checks assume.
 */
public class Distributors {
    String disName, disCode, disMobile, orderType;

    public Distributors(String disName, String disCode, String disMobile, String orderType) {
        this.disName = disName;
        this.disCode = disCode;
        this.disMobile = disMobile;
        this.orderType = orderType;
    }

    public String getDisName() { return disName; }
    public String getDisCode() { return disCode; }
    public String getDisMobile() { return disMobile; }
    public String getOrderType() { return orderType; }

    @Override
    public String toString() {
        return disName;
    }
}
