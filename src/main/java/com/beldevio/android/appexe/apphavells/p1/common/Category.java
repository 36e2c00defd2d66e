package com.beldevio.android.appexe.apphavells.p1.common;

/**
 * A product of the older order screens, with its price, discount, unit, division and
 * sub-division, and the quantity and total the user enters. getQuanity and getQuantity read the
 * same quantity.
 */
public class Category {
    String name, price, quantity, tprice, code, discount, unit, divName, divCode, subdivName, subdivCode;
    boolean added;

    public Category(String name, String price, String quantity, String tprice, String code, String discount, String unit,
                    String divName, String divCode, String subdivName, String subdivCode) {
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.tprice = tprice.isEmpty() ? "0.0" : tprice; // the order list adds up the totals of the rows given a quantity
        this.code = code;
        this.discount = discount;
        this.unit = unit;
        this.divName = divName;
        this.divCode = divCode;
        this.subdivName = subdivName;
        this.subdivCode = subdivCode;
    }

    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getQuantity() { return quantity; }
    public String getQuanity() { return quantity; }
    public String getTprice() { return tprice; }
    public String getCode() { return code; }
    public String getDiscount() { return discount; }
    public String getUNIT() { return unit; }
    public String getDivName() { return divName; }
    public String getDivCode() { return divCode; }
    public String getSubdivName() { return subdivName; }
    public String getSubdivCode() { return subdivCode; }
    public boolean isAdded() { return added; }

    public void setQuantity(String quantity) { this.quantity = quantity; }
    public void setQuanity(String quantity) { this.quantity = quantity; }
    public void setTprice(String tprice) { this.tprice = tprice; }
    public void setAdded(boolean added) { this.added = added; }
}
