/*
 * Binder-side receiver for the SMS retriever result callback: each incoming transaction reaches
 * dispatchTransaction, which reads a Status for code 1 and completes the TaskResultSource held by
 * the TaskResultCallback subclass. A successful Status sets a null result, and any other Status
 * sets an exception built from it. The cast in dispatch assumes the instance is a
 * TaskResultCallback.
 */
package sms.retriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.tasks.TaskResultSource;

public abstract class ResultCallbackStub extends Binder implements IInterface {

    public ResultCallbackStub() {
        // Registers this object under the descriptor, so queryLocalInterface and enforceInterface
        // match it.
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) { // codes above 0x00FFFFFF are system transactions
            if (super.onTransact(code, data, reply, flags)) return true;
        } else {
            // Ordinary calls must carry the matching descriptor, or enforceInterface throws.
            data.enforceInterface(getInterfaceDescriptor());
        }

        if (code == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            int codecMarker = ParcelCodec.marker;
            // A nonzero int marker precedes a parcelled Status, and zero gives null.
            int marker = data.readInt();
            Status status = (Status) (marker == 0 ? null : creator.createFromParcel(data));
            TaskResultCallback self = (TaskResultCallback) this;
            boolean success = status.d();
            TaskResultSource taskSource = self.taskSource;
            if (success) {
                taskSource.setResult(null);
            } else {
                taskSource.setException(errors.StatusErrors.toException(status));
            }
            return true;
        }
        // Codes other than 1 are reported as unhandled.
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
