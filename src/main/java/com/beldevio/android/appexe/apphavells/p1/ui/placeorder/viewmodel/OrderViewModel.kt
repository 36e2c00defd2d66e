/*
 * Connects the place-order screens to a local database of products, dealers, divisions and order
 * rows, and to the remote order endpoints. Local writes run in coroutines launched on a new IO
 * scope, which is not tied to the ViewModel's lifecycle. Reads run in viewModelScope, query on the
 * IO dispatcher, then set a LiveData field on the main thread. Updating or deleting a product
 * re-runs the totals query, and deleting also rebuilds the grouped cart list. Each remote call
 * builds a new PlaceOrderApiHelper and returns its LiveData unchanged.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.PlaceOrderApiHelper
import com.beldevio.android.appexe.apphavells.core.data.database.entity.OrderEntity
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.ProductDBHelperImpl
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class OrderViewModel(
    private val context: Application,
    val productDBHelperImpl: ProductDBHelperImpl
) : ViewModel() {
    /**
     * Replaced as a whole by each fetchProductTotalQtyAmount run.
     */
    var productTotalQtyAmount = MutableLiveData<DataModel.ProductTotalQtyAmount>()
    /**
     * Set by fetchProductCount after its delayed query.
     */
    var productCount = MutableLiveData<Int>()
    var totalQtyAmount = MutableLiveData<Any>()
    /**
     * Holds one cart entry per order-division row, rebuilt by getCartProductList.
     */
    var cartList = MutableLiveData<ArrayList<DataModel.ProductCartModel>>()

    //Local API calls
    fun addProductToCart(productList: ArrayList<DataModel.ProductModel>) {
        // The inserts run one at a time in list order. The coroutine keeps running even after the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            productList.forEach {
                productDBHelperImpl.insertProduct(it)
            }
        }
    }


    fun addDivisionsToDB(divisionList: ArrayList<DataModel.DivisionModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            productDBHelperImpl.insertDivisions(divisionList)
        }
    }

    fun updateProductToCart(product: DataModel.ProductModel) {
        CoroutineScope(Dispatchers.IO).launch {
            productDBHelperImpl.updateProduct(product)
            // This runs in the same coroutine after the update returns, so the totals query
            // already sees the changed row.
            fetchProductTotalQtyAmount()
        }
    }

    fun updateOrderNo(orderNo: Int, orderFormat: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val data = productDBHelperImpl.getOrderVisionList()
            data.forEach {
                // Every order-division row gets the same value, orderNo plus one appended to the
                // format. For format "ORD" and orderNo 41, each row is written with "ORD42".
                var lastOrder="$orderFormat${orderNo + 1}"
                productDBHelperImpl.insertOrderDivision(OrderEntity(it.codes, lastOrder))
            }
        }
    }

    fun insertDealersToDB(dealerList: ArrayList<DataModel.DealerListModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            dealerList.forEach {
                // For each dealer group, an order row for its division is written first, with a
                // blank order number, then that group's dealers.
                productDBHelperImpl.insertOrderDivision(OrderEntity(it.divisionCode, ""))
                it.data.forEach {
                    productDBHelperImpl.insertDealer(it)
                }
            }
        }
    }

    fun deleteProductItem(product: DataModel.ProductModel, size: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // A size of 1 also removes the division's order row and division entry. The product's
            // categoryCode is used as the division code for both deletes.
            if (size == 1) {
                productDBHelperImpl.deleteOrderDivision(product.categoryCode)
                productDBHelperImpl.deleteDivisions(product.categoryCode)
            }
            productDBHelperImpl.deleteProduct(product)
            // Both refreshes run after the delete in the same coroutine, so neither one reads the
            // removed row.
            getCartProductList()
            fetchProductTotalQtyAmount()
        }
    }

    fun clearAllTable() {
        // Only dealers, order rows and products are cleared here. The division table is cleared
        // separately by clearDivisionTable.
        CoroutineScope(Dispatchers.IO).launch {
            productDBHelperImpl.clearDealerTable()
            productDBHelperImpl.clearOrderDivisionTable()
            productDBHelperImpl.clearProductTable()
        }
    }

    fun clearDivisionTable() {
        CoroutineScope(Dispatchers.IO).launch {
            productDBHelperImpl.clearDivisionTable()
        }
    }

    fun fetchProductCount() {
        viewModelScope.launch {
            val count = withContext(Dispatchers.IO) {
                // The count waits a fixed 500 ms on the IO thread before it queries.
                delay(500)
                productDBHelperImpl.getProductCount()
            }
            productCount.value = count
        }
    }


    fun fetchProductTotalQtyAmount() {
        viewModelScope.launch {
            // A new totals object is filled off the main thread and published once, so observers
            // never see partly added totals.
            val totalQtyAmount = DataModel.ProductTotalQtyAmount()
            withContext(Dispatchers.IO) {
                val products = productDBHelperImpl.getProductList()
                // This counts every stored row, including rows whose qty is zero or below.
                totalQtyAmount.totalProductCount = products.size
                products.forEach {
                    // Only rows with a positive qty add to totalQty and totalPrice. Any row at
                    // zero or below sets productQtyZero instead. For qtys 2, 0 and 3, totalQty is
                    // 5, totalProductCount is 3 and productQtyZero is true. Prices are added as
                    // decimals, so 1.1 and 2.2 make 3.3, which the cart's round-up shows as 3.30.
                    if (it.qty > 0) {
                        totalQtyAmount.totalQty = totalQtyAmount.totalQty + it.qty
                        totalQtyAmount.totalPrice = BigDecimal.valueOf(totalQtyAmount.totalPrice).add(BigDecimal.valueOf(it.totalPrice)).toDouble()
                    } else {
                        totalQtyAmount.productQtyZero = true
                    }
                }
            }
            productTotalQtyAmount.value = totalQtyAmount
        }
    }

    fun getCartProductList() {
        viewModelScope.launch {
            val list = ArrayList<DataModel.ProductCartModel>()
            withContext(Dispatchers.IO) {
                // Each order-division row becomes one cart entry. It carries that division's
                // products, dealers and name plus its stored order number, and two text fields are
                // left blank.
                val data = productDBHelperImpl.getOrderVisionList()
                data.forEach {
                    val productList = productDBHelperImpl.getProductList(it.codes)
                    val dealeList = productDBHelperImpl.getDealerList(it.codes)
                    val divisionName = productDBHelperImpl.getDivisionName(it.codes)
                    list.add(
                        DataModel.ProductCartModel(
                            it.codes,
                            divisionName,
                            it.orderno,
                            "",
                            "",
                            productList as ArrayList<DataModel.ProductModel>,
                            dealeList as ArrayList<DataModel.DealerModel>
                        )
                    )
                }
            }
            // The list is published only after every division has been read.
            cartList.value = list
        }
    }

    //Api calls

    fun submitOrder(orderRequestModel:List<DataModel.SubmitOrderRequestModel>):LiveData<DataModel.SubmitOrderResponseModel> {
            // Each call makes a new helper. The caller observes the returned LiveData for the
            // submit response.
            return PlaceOrderApiHelper().submitOrder(context,orderRequestModel)
    }

    fun getDivisions(
        mobileNo: String,
        actionType: String,
        SKUCode: String
    ): LiveData<DataModel.GetDivisionResponseModel> {
        // The context and all three arguments are passed unchanged to the helper.
        return PlaceOrderApiHelper().getDivisions(context,mobileNo,actionType,SKUCode)
    }

    fun getDealers(
        userCode: String,
        actionType: String,
        salesOfficeCode: String,
        divisionList: ArrayList<DataModel.DivisionCodeModel>
    ): LiveData<DataModel.DealerResponseModel> {
        // The division codes go to the helper as given, along with the user and sales office
        // codes.
        return PlaceOrderApiHelper().getDealers(context,userCode,actionType,salesOfficeCode,divisionList)
    }

    fun getOrderNo(actionType: String): LiveData<DataModel.OrderNoResponseModel> {
        // Only the action type is sent. The number that comes back is what updateOrderNo
        // increments.
        return PlaceOrderApiHelper().getOrderNo(context,actionType)
    }

    fun getProduct(
        userCode: String,
        actionType: String,
        materialCode: String,
        skuCategory: String,
        skuSubCategory: String,
        drpMaterialCde: String
    ): LiveData<DataModel.ProductResponseModel> {
      // All six filter arguments are forwarded in the same order they are received.
      return PlaceOrderApiHelper().getProduct(context,userCode,actionType,materialCode,skuCategory,skuSubCategory,drpMaterialCde)
    }

}
