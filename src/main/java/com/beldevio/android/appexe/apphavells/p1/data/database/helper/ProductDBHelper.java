package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.OrderEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import result.h_2;

import w8.e_2;

/**
 * Covers products, dealers, divisions and order divisions, all served by the same product DAO.
 */
public interface ProductDBHelper {

    Object insertProduct(DataModel.ProductModel productModel, e_2<? super h_2> continuation);

    Object updateProduct(DataModel.ProductModel productModel, e_2<? super h_2> continuation);

    Object getProductCount(e_2<? super Integer> continuation);

    Object deleteProduct(DataModel.ProductModel productModel, e_2<? super h_2> continuation);

    Object clearProductTable(e_2<? super h_2> continuation);

    Object insertDealer(DataModel.DealerModel dealerModel, e_2<? super h_2> continuation);

    Object clearDealerTable(e_2<? super h_2> continuation);

    /**
     * Overloaded: this form filters by divisionCode, while the no-argument getProductList returns
     * the unfiltered list.
     */
    Object getProductList(String divisionCode, e_2<? super List<DataModel.ProductModel>> continuation);



    Object insertDivisions(List<DataModel.DivisionModel> list, e_2<? super h_2> continuation);

    Object deleteDivisions(String divisionCode,e_2<? super h_2> continuation);

    /**
     * The order division table and the division table are cleared separately; clearing one leaves
     * the other as it is.
     */
    Object clearOrderDivisionTable(e_2<? super h_2> continuation);

    Object getDealer(String region, e_2<? super DataModel.DealerModel> continuation);

    Object getProductList(e_2<? super List<DataModel.ProductModel>> continuation);

    /**
     * Backed by the DAO's getOrderDivisionList, despite the different name here.
     */
    Object getOrderVisionList(e_2<? super List<OrderEntity>> continuation);

    Object getDivisionName(String str, e_2<? super String> continuation);

    Object insertOrderDivision(OrderEntity orderDivisionEntity, e_2<? super h_2> continuation);

    Object clearDivisionTable(e_2<? super h_2> continuation);

    /**
     * getDealer yields one DealerModel for a region; getDealerList yields a list for its String
     * key.
     */
    Object getDealerList(String str, e_2<? super List<DataModel.DealerModel>> continuation);

    Object deleteOrderDivision(String str, e_2<? super h_2> continuation);


}
