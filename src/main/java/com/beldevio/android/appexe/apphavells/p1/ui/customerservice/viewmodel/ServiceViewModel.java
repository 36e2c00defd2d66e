/*
 * Exposes the customer service network calls to the UI as LiveData. Every method builds a new
 * CustomerServiceApiHelper, passes it the stored Application along with its own arguments
 * unchanged, and returns the helper's LiveData. The ViewModel therefore keeps no results or helper
 * state between calls.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.CustomerServiceApiHelper;

public final class ServiceViewModel extends ViewModel {

    /**
     * Holding the Application rather than an Activity means keeping it for the ViewModel's
     * lifetime does not retain a screen.
     */
    private final Application context;

    /**
     * There is no no-argument constructor, so instances must come from a factory that passes in
     * the Application.
     */
    public ServiceViewModel(Application application) {
        this.context = application;
    }

    /**
     * The three address lines, the address type name and the two GUIDs are forwarded in the same
     * order the helper's method takes them.
     */
    public final LiveData<DataModel.AddServiceAddressResponseModel> addServiceAddress(String adddressLine1, String adddressLine2, String adddressLine3, String addressTypeEnum, String customerGuid, String pinCodeGuid) {
        return new CustomerServiceApiHelper().addServiceAddress(this.context, adddressLine1, adddressLine2, adddressLine3, addressTypeEnum, customerGuid, pinCodeGuid);
    }

    /**
     * Shares its response type with registerConsumer, so one observer type can handle both the
     * lookup and the registration.
     */
    public final LiveData<DataModel.RegisterConsumerResponseModel> checkRegisteredConsumer(String mobileNumber, String sourceOfCreation) {
        return new CustomerServiceApiHelper().checkRegisteredConsumer(this.context, mobileNumber, sourceOfCreation);
    }

    public final LiveData<DataModel.AccessTokenResponseModel> getAccessToken(String userCode) {
        return new CustomerServiceApiHelper().getAccessToken(this.context, userCode);
    }

    public final LiveData<DataModel.ComplaintNatureResponseModel> getComplaintNature(String productSubCategoryId) {
        return new CustomerServiceApiHelper().getComplaintNature(this.context, productSubCategoryId);
    }

    /**
     * This is the only call that passes nothing but the Application to the helper.
     */
    public final LiveData<DataModel.ProductHierarchyResponseModel> getProductHierarchy() {
        CustomerServiceApiHelper customerServiceMasterApiHelper = new CustomerServiceApiHelper();
        return customerServiceMasterApiHelper.getProductHierachy(this.context);
    }

    public final LiveData<DataModel.RegisteredProductResponseModel> getRegisteredProducts(String customerGuid) {
        return new CustomerServiceApiHelper().getRegisteredProducts(this.context, customerGuid);
    }

    public final LiveData<DataModel.ServiceAddressResponseModel> getServiceAddressList(String customerGuid) {
        return new CustomerServiceApiHelper().getServiceAddressList(this.context, customerGuid);
    }

    public final LiveData<DataModel.RegisterConsumerResponseModel> registerConsumer(String mobileNumber, String email, String firstName, String sourceOfCreation) {
        return new CustomerServiceApiHelper().registerConsumer(this.context, mobileNumber, email, firstName, sourceOfCreation);
    }

    /**
     * The job ID lookup and the mobile lookup both answer with ServiceStatusResponseModel, so one
     * observer can serve either search.
     */
    public final LiveData<DataModel.ServiceStatusResponseModel> serviceStatusByJobID(String jobID) {
        return new CustomerServiceApiHelper().serviceStatusByJobID(this.context, jobID);
    }

    public final LiveData<DataModel.ServiceStatusResponseModel> serviceStatusByMobile(String mobileNumber) {
        return new CustomerServiceApiHelper().serviceStatusByMobile(this.context, mobileNumber);
    }

    public final LiveData<DataModel.ServiceValidatePincodeResponseModel> validateServicePincode(String pincode) {
        return new CustomerServiceApiHelper().validateServicePincode(this.context, pincode);
    }

}
