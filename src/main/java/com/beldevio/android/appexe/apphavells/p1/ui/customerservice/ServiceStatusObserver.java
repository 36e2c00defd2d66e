/*
 * Routes a service status result to one of two RaiseRequest-style handlers on
 * ServiceStatusFragment: index 0 to the mobile-number lookup and any other index to the job-id
 * lookup. Both cases receive the same ServiceStatusResponseModel type.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

// Forwards a LiveData result to the ServiceStatusFragment handler selected by caseIndex.
public final class ServiceStatusObserver implements Observer {
    public final int caseIndex;
    public final ServiceStatusFragment fragment;

    public ServiceStatusObserver(ServiceStatusFragment serviceStatusFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = serviceStatusFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // For example, caseIndex 1 and caseIndex 7 both reach handleJobIdStatusResult; only 0
        // selects the mobile handler.
        switch (this.caseIndex) {
            case 0:
                ServiceStatusFragment.handleMobileStatusResult(this.fragment, (DataModel.ServiceStatusResponseModel) obj);
                break;
            default:
                ServiceStatusFragment.handleJobIdStatusResult(this.fragment, (DataModel.ServiceStatusResponseModel) obj);
                break;
        }
    }
}
