/*
 * Groups an order id, a division name and a division id with a list of order items and a list of
 * dealers. Four constructors fill different subsets of these fields. Any field a constructor does
 * not set stays null until its setter is called.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

import java.util.List;

public class Order {
    String orderId, divName, divID;
    /**
     * Both lists are stored by reference, not copied, and only the five-argument constructor or
     * the setters fill them.
     */
    List<OrderItems> orderItemsList;
    List<Dealer> dealerList;


    /**
     * Leaves every field null.
     */
    public Order() {

    }

    /**
     * Sets only divID; the other fields and both lists stay null.
     */
    public Order(String divID) {
        this.divID = divID;
    }

    public Order(String orderId, String divName, String divID) {
        this.orderId = orderId;
        this.divName = divName;
        this.divID = divID;
    }

    public Order(String orderId, String divName, String divID, List<OrderItems> orderItemsList, List<Dealer> dealerList) {
        this.orderId = orderId;
        this.divName = divName;
        this.divID = divID;
        this.orderItemsList = orderItemsList;
        this.dealerList = dealerList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public String getDivID() {
        return divID;
    }

    public void setDivID(String divID) {
        this.divID = divID;
    }

    public List<OrderItems> getOrderItemsList() {
        return orderItemsList;
    }

    public void setOrderItemsList(List<OrderItems> orderItemsList) {
        this.orderItemsList = orderItemsList;
    }

    public List<Dealer> getDealerList() {
        return dealerList;
    }

    public void setDealerList(List<Dealer> dealerList) {
        this.dealerList = dealerList;
    }



    @Override
    public String toString() {
        // Prints only the item list, leaving out the ids and dealers. If the list was never set,
        // String.valueOf returns the text "null" instead of throwing.
        return String.valueOf(orderItemsList);
    }
}
