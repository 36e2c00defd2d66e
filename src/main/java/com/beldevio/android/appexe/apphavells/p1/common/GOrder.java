package com.beldevio.android.appexe.apphavells.p1.common;

/**
 * An order line of the older order-by-material screen: product name, quantity, unit price,
 * discount, unit and line total, and the product code set after construction.
 */
public class GOrder {
    String code, name, quantity, price, discount, unit, tprice;

    public GOrder(String name, String quantity, String price, String discount, String unit, String tprice) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
        this.discount = discount;
        this.unit = unit;
        this.tprice = tprice;
    }

    public String getCode() { return code; }
    public String getName() { return name; }
    public String getQuantity() { return quantity; }
    public String getPrice() { return price; }
    public String getDiscount() { return discount; }
    public String getUNIT() { return unit; }
    public String getTprice() { return tprice; }

    public void setCode(String code) { this.code = code; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public void setTprice(String tprice) { this.tprice = tprice; }
}
