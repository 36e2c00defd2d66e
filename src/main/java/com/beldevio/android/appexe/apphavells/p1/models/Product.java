package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A voucher of the older voucher grid: code, name, thumbnail URL and price in points.
 */
public class Product {
    String code, name, thumbnail;
    double price;

    public String getCode() { return code; }
    public String getName() { return name; }
    public String getThumbnail() { return thumbnail; }
    public double getPrice() { return price; }
}
