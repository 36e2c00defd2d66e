package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.OrderEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import result.h_2;

import w8.e_2;

import x8.a_2;

/**
 * Forwards everything to appDatabase.productDaoMethod() and keeps no state besides appDatabase.
 */
public final class ProductDBHelperImpl implements ProductDBHelper {
    private final AppDatabase appDatabase;

    public ProductDBHelperImpl(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    @Override
    public Object insertProduct(DataModel.ProductModel productModel, e_2<? super h_2> continuation) {
        // The DAO takes an array, so the single model is wrapped in a one-element array;
        // updateProduct and deleteProduct do the same.
        Object insertProduct = this.appDatabase.productDaoMethod().insertProduct(new DataModel.ProductModel[]{productModel}, continuation);
        // Passing COROUTINE_SUSPENDED back leaves completion to continuation; any other DAO result
        // is replaced by h_2.a.
        if (insertProduct == a_2.COROUTINE_SUSPENDED) {
            return insertProduct;
        }
        return h_2.a;
    }

    @Override
    public Object updateProduct(DataModel.ProductModel productModel, e_2<? super h_2> continuation) {
        Object updateProduct = this.appDatabase.productDaoMethod().updateProduct(new DataModel.ProductModel[]{productModel}, continuation);
        if (updateProduct == a_2.COROUTINE_SUSPENDED) {
            return updateProduct;
        }
        return h_2.a;
    }

    @Override
    public Object getProductCount(e_2<? super Integer> continuation) {
        // The Integer count is returned unchanged, as is the suspension marker when the DAO
        // suspends.
        return this.appDatabase.productDaoMethod().getProductCount(continuation);
    }

    @Override
    public Object deleteProduct(DataModel.ProductModel productModel, e_2<? super h_2> continuation) {
        Object deleteProduct = this.appDatabase.productDaoMethod().deleteProduct(new DataModel.ProductModel[]{productModel}, continuation);
        if (deleteProduct == a_2.COROUTINE_SUSPENDED) {
            return deleteProduct;
        }
        return h_2.a;
    }

    @Override
    public Object clearProductTable(e_2<? super h_2> continuation) {
        Object clearProductTable = this.appDatabase.productDaoMethod().clearProductTable(continuation);
        if (clearProductTable == a_2.COROUTINE_SUSPENDED) {
            return clearProductTable;
        }
        return h_2.a;
    }

    @Override
    public Object insertDealer(DataModel.DealerModel dealerModel, e_2<? super h_2> continuation) {
        // Unlike products, the dealer goes to the DAO as a single object, not wrapped in an array.
        Object insertDealer = this.appDatabase.productDaoMethod().insertDealer(dealerModel, continuation);
        if (insertDealer == a_2.COROUTINE_SUSPENDED) {
            return insertDealer;
        }
        return h_2.a;
    }

    @Override
    public Object clearDealerTable(e_2<? super h_2> continuation) {
        // Calls the DAO's clearDealersTable; the plural name differs from this method's name.
        Object clearDealersTable = this.appDatabase.productDaoMethod().clearDealersTable(continuation);
        if (clearDealersTable == a_2.COROUTINE_SUSPENDED) {
            return clearDealersTable;
        }
        return h_2.a;
    }

    @Override
    public Object getProductList(String divisionCode, e_2<? super List<DataModel.ProductModel>> continuation) {
        // Overload with a divisionCode filter; the no-argument overload below calls the DAO's
        // unfiltered getProductList.
        return this.appDatabase.productDaoMethod().getProductList(divisionCode, continuation);
    }

    @Override
    public Object insertDivisions(List<DataModel.DivisionModel> list, e_2<? super h_2> continuation) {
        // The list goes to the DAO as given; an empty list is passed on without a check.
        Object insertDivisions = this.appDatabase.productDaoMethod().insertDivisions(list, continuation);
        if (insertDivisions == a_2.COROUTINE_SUSPENDED) {
            return insertDivisions;
        }
        return h_2.a;
    }

    @Override
    public Object deleteDivisions(String divisionCode, e_2<? super h_2> continuation) {
        // divisionCode is forwarded unchanged to choose which divisions the DAO deletes.
        Object deleteDivisions = this.appDatabase.productDaoMethod().deleteDivisions(divisionCode, continuation);
        if (deleteDivisions == a_2.COROUTINE_SUSPENDED) {
            return deleteDivisions;
        }
        return h_2.a;
    }

    @Override
    public Object clearOrderDivisionTable(e_2<? super h_2> continuation) {
        // Clears order divisions only; clearDivisionTable below goes through a different DAO
        // method.
        Object clearOrderDivisionTable = this.appDatabase.productDaoMethod().clearOrderDivisionTable(continuation);
        if (clearOrderDivisionTable == a_2.COROUTINE_SUSPENDED) {
            return clearOrderDivisionTable;
        }
        return h_2.a;
    }

    @Override
    public Object getDealer(String region, e_2<? super DataModel.DealerModel> continuation) {
        return this.appDatabase.productDaoMethod().getDealer(region, continuation);
    }

    @Override
    public Object getProductList(e_2<? super List<DataModel.ProductModel>> continuation) {
        return this.appDatabase.productDaoMethod().getProductList(continuation);
    }

    @Override
    public Object getOrderVisionList(e_2<? super List<OrderEntity>> continuation) {
        // Maps getOrderVisionList onto the DAO's getOrderDivisionList.
        return this.appDatabase.productDaoMethod().getOrderDivisionList(continuation);
    }

    @Override
    public Object getDivisionName(String str, e_2<? super String> continuation) {
        return this.appDatabase.productDaoMethod().getDivisionName(str, continuation);
    }

    @Override
    public Object insertOrderDivision(OrderEntity orderDivisionEntity, e_2<? super h_2> continuation) {
        // Wrapped in a one-element array because the DAO insert takes an array of OrderEntity.
        Object insertOrderDivision = this.appDatabase.productDaoMethod().insertOrderDivision(new OrderEntity[]{orderDivisionEntity}, continuation);
        if (insertOrderDivision == a_2.COROUTINE_SUSPENDED) {
            return insertOrderDivision;
        }
        return h_2.a;
    }

    @Override
    public Object clearDivisionTable(e_2<? super h_2> continuation) {
        Object clearDivisionTable = this.appDatabase.productDaoMethod().clearDivisionTable(continuation);
        if (clearDivisionTable == a_2.COROUTINE_SUSPENDED) {
            return clearDivisionTable;
        }
        return h_2.a;
    }

    @Override
    public Object getDealerList(String str, e_2<? super List<DataModel.DealerModel>> continuation) {
        return this.appDatabase.productDaoMethod().getDealerList(str, continuation);
    }

    @Override
    public Object deleteOrderDivision(String str, e_2<? super h_2> continuation) {
        // The String key is forwarded unchanged to the DAO's deleteOrderDivision.
        Object deleteOrderDivision = this.appDatabase.productDaoMethod().deleteOrderDivision(str, continuation);
        if (deleteOrderDivision == a_2.COROUTINE_SUSPENDED) {
            return deleteOrderDivision;
        }
        return h_2.a;
    }
}
