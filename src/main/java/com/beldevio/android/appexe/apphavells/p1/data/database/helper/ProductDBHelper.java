/*
 * Declares the contract for local product, dealer, division and order-division data, all in Kotlin
 * suspend style with the Continuation as the last argument. Reads return models, a count or a
 * name; writes and clears report Unit.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.OrderEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ProductDBHelper {

    Object insertProduct(DataModel.ProductModel productModel, Continuation<? super Unit> continuation);

    Object updateProduct(DataModel.ProductModel productModel, Continuation<? super Unit> continuation);

    Object getProductCount(Continuation<? super Integer> continuation);

    Object deleteProduct(DataModel.ProductModel productModel, Continuation<? super Unit> continuation);

    Object clearProductTable(Continuation<? super Unit> continuation);

    Object insertDealer(DataModel.DealerModel dealerModel, Continuation<? super Unit> continuation);

    Object clearDealerTable(Continuation<? super Unit> continuation);

    /**
     * Overloaded: this form filters by divisionCode, while the form taking only a Continuation
     * returns products without that filter.
     */
    Object getProductList(String divisionCode, Continuation<? super List<DataModel.ProductModel>> continuation);



    Object insertDivisions(List<DataModel.DivisionModel> list, Continuation<? super Unit> continuation);

    /**
     * Removes divisions by code, whereas clearDivisionTable removes all of them.
     */
    Object deleteDivisions(String divisionCode,Continuation<? super Unit> continuation);

    Object clearOrderDivisionTable(Continuation<? super Unit> continuation);

    /**
     * Looks up a single dealer by region; getDealerList takes a String and yields a list instead.
     */
    Object getDealer(String region, Continuation<? super DataModel.DealerModel> continuation);

    Object getProductList(Continuation<? super List<DataModel.ProductModel>> continuation);

    Object getOrderVisionList(Continuation<? super List<OrderEntity>> continuation);

    Object getDivisionName(String str, Continuation<? super String> continuation);

    /**
     * Takes a single OrderEntity; deleteOrderDivision removes rows by a String key, and
     * clearOrderDivisionTable removes all rows.
     */
    Object insertOrderDivision(OrderEntity orderDivisionEntity, Continuation<? super Unit> continuation);

    Object clearDivisionTable(Continuation<? super Unit> continuation);

    Object getDealerList(String str, Continuation<? super List<DataModel.DealerModel>> continuation);

    Object deleteOrderDivision(String str, Continuation<? super Unit> continuation);


}
