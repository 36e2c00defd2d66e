package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.OrderEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import result.h_2;

import w8.e_2;

/**
 * Every method takes a continuation as its last parameter and returns Object. The value delivered
 * has the continuation's type argument, with h_2 used by the write operations.
 */
public interface ProductDao {
    Object getProductList(e_2<? super List<DataModel.ProductModel>> continuation);

    Object getDivisionName(String divisionCode, e_2<? super String> continuation);

    /**
     * Overload of getProductList that also takes a division code.
     */
    Object getProductList(String divisionCode, e_2<? super List<DataModel.ProductModel>> continuation);

    Object getProductCount(e_2<? super Integer> continuation);

    Object getDealerList(String divisionCode, e_2<? super List<DataModel.DealerModel>> continuation);

    Object getDealer(String dealerCode, e_2<? super DataModel.DealerModel> continuation);

    /**
     * Insert, update and delete take arrays, so one call can cover several products.
     */
    Object insertProduct(DataModel.ProductModel[] product, e_2<? super h_2> continuation);

    Object insertDealer(DataModel.DealerModel dealer, e_2<? super h_2> continuation);

    Object updateProduct(DataModel.ProductModel[] product, e_2<? super h_2> continuation);

    Object deleteProduct(DataModel.ProductModel[] product, e_2<? super h_2> continuation);

    Object insertDivisions(List<DataModel.DivisionModel> division, e_2<? super h_2> continuation);

    Object deleteDivisions(String divisionCode, e_2<? super h_2> continuation);

    Object clearProductTable(e_2<? super h_2> continuation);

    Object clearDivisionTable(e_2<? super h_2> continuation);

    Object clearDealersTable(e_2<? super h_2> continuation);

    Object clearOrderDivisionTable(e_2<? super h_2> continuation);

    Object insertOrderDivision(OrderEntity[] data, e_2<? super h_2> continuation);

    Object getOrderDivisionList(e_2<? super List<OrderEntity>> continuation);

    Object deleteOrderDivision(String divisionCode, e_2<? super h_2> continuation);
}
