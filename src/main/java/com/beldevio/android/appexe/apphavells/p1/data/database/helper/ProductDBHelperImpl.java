/*
 * Implements ProductDBHelper by delegating every method to the product DAO of the shared
 * AppDatabase, which serves products, dealers, divisions and order divisions alike. Single-model
 * writes wrap their argument in a one-element array before the call, and list writes pass the list
 * through. Where the DAO call has a different name, the helper maps onto it here. Reads return the
 * DAO's value directly, while writes and clears hand the suspension marker back unchanged and
 * otherwise report Unit.INSTANCE. No state is kept beyond the database reference.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.OrderEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProductDBHelperImpl implements ProductDBHelper {
    /**
     * Only field, set once in the constructor, so all calls share the same database and its
     * product DAO.
     */
    private final AppDatabase appDatabase;

    public ProductDBHelperImpl(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    @Override
    public Object insertProduct(DataModel.ProductModel productModel, Continuation<? super Unit> continuation) {
        // Wraps the one model in a one-element array because the DAO insert takes an array of
        // ProductModel; the DAO is called once for each model.
        Object insertProduct = this.appDatabase.productDaoMethod().insertProduct(new DataModel.ProductModel[]{productModel}, continuation);
        // Passing COROUTINE_SUSPENDED back leaves completion to continuation; any other DAO result
        // is replaced by Unit.INSTANCE.
        if (insertProduct == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertProduct;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object updateProduct(DataModel.ProductModel productModel, Continuation<? super Unit> continuation) {
        // Uses the same one-element array wrapping as insertProduct, since the DAO update also
        // takes an array of ProductModel.
        Object updateProduct = this.appDatabase.productDaoMethod().updateProduct(new DataModel.ProductModel[]{productModel}, continuation);
        if (updateProduct == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateProduct;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getProductCount(Continuation<? super Integer> continuation) {
        // Returns the DAO value unchanged, either a boxed Integer count or the suspension marker.
        return this.appDatabase.productDaoMethod().getProductCount(continuation);
    }

    @Override
    public Object deleteProduct(DataModel.ProductModel productModel, Continuation<? super Unit> continuation) {
        // Deletes by model through a one-element array; clearProductTable below removes every
        // product instead.
        Object deleteProduct = this.appDatabase.productDaoMethod().deleteProduct(new DataModel.ProductModel[]{productModel}, continuation);
        if (deleteProduct == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteProduct;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object clearProductTable(Continuation<? super Unit> continuation) {
        Object clearProductTable = this.appDatabase.productDaoMethod().clearProductTable(continuation);
        if (clearProductTable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearProductTable;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insertDealer(DataModel.DealerModel dealerModel, Continuation<? super Unit> continuation) {
        // Unlike the product writes, the dealer model is passed directly with no array wrapping.
        Object insertDealer = this.appDatabase.productDaoMethod().insertDealer(dealerModel, continuation);
        if (insertDealer == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertDealer;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object clearDealerTable(Continuation<? super Unit> continuation) {
        // Maps clearDealerTable onto the DAO's clearDealersTable.
        Object clearDealersTable = this.appDatabase.productDaoMethod().clearDealersTable(continuation);
        if (clearDealersTable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearDealersTable;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getProductList(String divisionCode, Continuation<? super List<DataModel.ProductModel>> continuation) {
        // Division-filtered overload; the unfiltered getProductList further down calls the DAO
        // overload that takes only the Continuation.
        return this.appDatabase.productDaoMethod().getProductList(divisionCode, continuation);
    }

    @Override
    public Object insertDivisions(List<DataModel.DivisionModel> list, Continuation<? super Unit> continuation) {
        // The whole list goes to the DAO in one call; this helper offers no way to insert a single
        // division.
        Object insertDivisions = this.appDatabase.productDaoMethod().insertDivisions(list, continuation);
        if (insertDivisions == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertDivisions;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteDivisions(String divisionCode, Continuation<? super Unit> continuation) {
        // Deletes divisions matching divisionCode, while clearDivisionTable removes them all.
        Object deleteDivisions = this.appDatabase.productDaoMethod().deleteDivisions(divisionCode, continuation);
        if (deleteDivisions == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteDivisions;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object clearOrderDivisionTable(Continuation<? super Unit> continuation) {
        Object clearOrderDivisionTable = this.appDatabase.productDaoMethod().clearOrderDivisionTable(continuation);
        if (clearOrderDivisionTable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearOrderDivisionTable;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getDealer(String region, Continuation<? super DataModel.DealerModel> continuation) {
        // The result goes back unchanged, either a DealerModel or the suspension marker.
        return this.appDatabase.productDaoMethod().getDealer(region, continuation);
    }

    @Override
    public Object getProductList(Continuation<? super List<DataModel.ProductModel>> continuation) {
        return this.appDatabase.productDaoMethod().getProductList(continuation);
    }

    @Override
    public Object getOrderVisionList(Continuation<? super List<OrderEntity>> continuation) {
        // getOrderVisionList maps onto the DAO's getOrderDivisionList and returns its OrderEntity
        // list unchanged.
        return this.appDatabase.productDaoMethod().getOrderDivisionList(continuation);
    }

    @Override
    public Object getDivisionName(String str, Continuation<? super String> continuation) {
        // Forwards str unchanged and returns the DAO's String or the suspension marker.
        return this.appDatabase.productDaoMethod().getDivisionName(str, continuation);
    }

    @Override
    public Object insertOrderDivision(OrderEntity orderDivisionEntity, Continuation<? super Unit> continuation) {
        // Wraps the single OrderEntity in a one-element array to match the DAO's
        // insertOrderDivision.
        Object insertOrderDivision = this.appDatabase.productDaoMethod().insertOrderDivision(new OrderEntity[]{orderDivisionEntity}, continuation);
        if (insertOrderDivision == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertOrderDivision;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object clearDivisionTable(Continuation<? super Unit> continuation) {
        Object clearDivisionTable = this.appDatabase.productDaoMethod().clearDivisionTable(continuation);
        if (clearDivisionTable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearDivisionTable;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getDealerList(String str, Continuation<? super List<DataModel.DealerModel>> continuation) {
        // Hands str to the DAO unchanged and returns its list of DealerModel, or the suspension
        // marker.
        return this.appDatabase.productDaoMethod().getDealerList(str, continuation);
    }

    @Override
    public Object deleteOrderDivision(String str, Continuation<? super Unit> continuation) {
        // Removes order divisions by the given key; clearOrderDivisionTable empties that table
        // entirely.
        Object deleteOrderDivision = this.appDatabase.productDaoMethod().deleteOrderDivision(str, continuation);
        if (deleteOrderDivision == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteOrderDivision;
        }
        return Unit.INSTANCE;
    }
}
