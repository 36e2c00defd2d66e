/*
 * Declares storage operations for products, divisions, dealers and order divisions. They cover
 * reads by division or code, a product count, batch inserts, updates and deletes, and clears of
 * whole tables.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.OrderEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Every method takes a continuation as its last parameter and returns Object. The value delivered
 * has the continuation's type argument, with Unit used by the write operations.
 */
public interface ProductDao {
    /**
     * There are two getProductList overloads: this one takes no division filter, and the next one
     * takes a divisionCode.
     */
    Object getProductList(Continuation<? super List<DataModel.ProductModel>> continuation);

    Object getDivisionName(String divisionCode, Continuation<? super String> continuation);

    Object getProductList(String divisionCode, Continuation<? super List<DataModel.ProductModel>> continuation);

    Object getProductCount(Continuation<? super Integer> continuation);

    Object getDealerList(String divisionCode, Continuation<? super List<DataModel.DealerModel>> continuation);

    Object getDealer(String dealerCode, Continuation<? super DataModel.DealerModel> continuation);

    /**
     * The product writes take arrays, so one call can pass several rows, while insertDealer takes
     * a single dealer and insertDivisions takes a List.
     */
    Object insertProduct(DataModel.ProductModel[] product, Continuation<? super Unit> continuation);

    Object insertDealer(DataModel.DealerModel dealer, Continuation<? super Unit> continuation);

    Object updateProduct(DataModel.ProductModel[] product, Continuation<? super Unit> continuation);

    Object deleteProduct(DataModel.ProductModel[] product, Continuation<? super Unit> continuation);

    Object insertDivisions(List<DataModel.DivisionModel> division, Continuation<? super Unit> continuation);

    /**
     * Divisions and order divisions are removed by divisionCode rather than by passing model
     * objects, unlike deleteProduct.
     */
    Object deleteDivisions(String divisionCode, Continuation<? super Unit> continuation);

    Object clearProductTable(Continuation<? super Unit> continuation);

    Object clearDivisionTable(Continuation<? super Unit> continuation);

    Object clearDealersTable(Continuation<? super Unit> continuation);

    Object clearOrderDivisionTable(Continuation<? super Unit> continuation);

    /**
     * Order-division rows use OrderEntity from the core entity package, while the other operations
     * here use the nested DataModel types.
     */
    Object insertOrderDivision(OrderEntity[] data, Continuation<? super Unit> continuation);

    Object getOrderDivisionList(Continuation<? super List<OrderEntity>> continuation);

    Object deleteOrderDivision(String divisionCode, Continuation<? super Unit> continuation);
}
