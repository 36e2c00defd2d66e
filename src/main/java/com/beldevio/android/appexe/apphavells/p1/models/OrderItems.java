package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A line of the older product order, kept in preferences ("tag_order") as Gson JSON, whose keys
 * are these field names: product, quantity, total, unit price, discount, unit, division and
 * sub-division; the dealer, delivery and order fields are set when the order is submitted.
 */
public class OrderItems {
    String name, quanity, tPrice, prCode, price, discount, unit, divName, divId, subDivCode, subDivName;
    String dealerCode, dealerNO, dealerName, delDate, orderNO, orderType, remark, retMobile, userCode;

    public OrderItems(String name, String quanity, String tPrice, String prCode, String price, String discount, String unit,
                      String divName, String divId, String subDivName, String subDivCode) {
        this.name = name;
        this.quanity = quanity;
        this.tPrice = tPrice;
        this.prCode = prCode;
        this.price = price;
        this.discount = discount;
        this.unit = unit;
        this.divName = divName;
        this.divId = divId;
        this.subDivCode = subDivCode;
        this.subDivName = subDivName;
    }

    public String getName() { return name; }
    public String getQuanity() { return quanity; }
    public String gettPrice() { return tPrice; }
    public String getPrCode() { return prCode; }
    public String getPrice() { return price; }
    public String getDiscount() { return discount; }
    public String getUnit() { return unit; }
    public String getDivName() { return divName; }
    public String getDivId() { return divId; }
    public String getDealerName() { return dealerName; }
    public String getOrderType() { return orderType; }
    public String getDelDate() { return delDate; }
    public String getRemark() { return remark; }

    public void setQuanity(String quanity) { this.quanity = quanity; }
    public void settPrice(String tPrice) { this.tPrice = tPrice; }
    public void setPrice(String price) { this.price = price; }
    public void setDivName(String divName) { this.divName = divName; }
    public void setDealerCode(String dealerCode) { this.dealerCode = dealerCode; }
    public void setDealerNO(String dealerNO) { this.dealerNO = dealerNO; }
    public void setDealerName(String dealerName) { this.dealerName = dealerName; }
    public void setDelDate(String delDate) { this.delDate = delDate; }
    public void setOrderNO(String orderNO) { this.orderNO = orderNO; }
    public void setOrderType(String orderType) { this.orderType = orderType; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setRetMobile(String retMobile) { this.retMobile = retMobile; }
    public void setUserCode(String userCode) { this.userCode = userCode; }

    /** The line as its JSON (the keys above), as OrderSubmit joins the lines into the order it posts. */
    @Override
    public String toString() { return new com.google.gson.Gson().toJson(this); }
}
