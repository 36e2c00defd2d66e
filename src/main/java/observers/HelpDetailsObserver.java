/*
 * Lets one observer class serve several screens. The kind fixed at construction picks which static
 * handler gets a LiveData value through onChanged, or a completed Play services task through
 * onComplete. target is handed back as that handler's first argument after a cast to the handler's
 * type. A kind that does not match its target or value type fails with a ClassCastException when
 * the callback runs.
 */
package observers;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.beldevio.android.appexe.apphavells.app.ui.bankdetails.BankDetailsActivity;
import com.beldevio.android.appexe.apphavells.main.ui.profile.RDDMFragment;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.DistributionBillingActivity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner.QrProcessor;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.DivisionWiseDetailsActivity;

// Routes a LiveData value or a finished scan task to the handler selected by kind
public final class HelpDetailsObserver implements Observer, OnCompleteListener {
    /**
     * Must match the type of target: 1 BankDetailsActivity, 8 RDDMFragment, 10
     * DistributionBillingActivity and 13 DivisionWiseDetailsActivity take a LiveData value; 11 an
     * ImageProxy and 12 a Bitmap take a completed scan task.
     */
    public final int kind;
    /**
     * The screen or scanned image that the handler selected by kind works on.
     */
    public final Object target;

    public HelpDetailsObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Only 1, 8 and 10 are matched here. Every other kind, 13 included, falls to the default
        // branch and must carry a DivisionWiseDetailsActivity target.
        switch (kind) {
            case 1:
                BankDetailsActivity.onBankDetailsLoaded((BankDetailsActivity) target, (DataModel.GetBankDetailsListResponse) value);
                break;
            case 8:
                RDDMFragment.handleRddmList((RDDMFragment) target, (DataModel.RDDMResponseModel) value);
                break;
            case 10:
                DistributionBillingActivity.onBillingResponse((DistributionBillingActivity) target, (DataModel.DistributionBillingResponseModel) value);
                break;
            default:
                DivisionWiseDetailsActivity.onSchemeResult((DivisionWiseDetailsActivity) target, (DataModel.SchemeResultResponseModel) value);
                break;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Only kind 11 counts as a camera frame. Any other kind, 12 or not, is handled as a Bitmap
        // scan, so its target must be a Bitmap.
        if (kind == 11) {
            QrProcessor.onFrameScanCompleted((ImageProxy) target, task);
        } else {
            QrProcessor.onBitmapScanCompleted((Bitmap) target, task);
        }
    }
}
