package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A voucher in the older redemption cart, kept in preferences as Gson JSON: name, unit price,
 * code, thumbnail, quantity and total.
 */
public class MyCart {
    String name, price, code, thumbnail, quantity, tprice;

    public MyCart(String name, String price, String code, String thumbnail, String quantity, String tprice) {
        this.name = name;
        this.price = price;
        this.code = code;
        this.thumbnail = thumbnail;
        this.quantity = quantity;
        this.tprice = tprice;
    }

    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getCode() { return code; }
    public String getThumbnail() { return thumbnail; }
    public String getQuantity() { return quantity; }
    public String getTprice() { return tprice; }

    public void setQuantity(String quantity) { this.quantity = quantity; }
}
