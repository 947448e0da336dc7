/*
 * Carries a result callback across a Parcel. Writing the object sends a binder, and the copy read
 * on the other side wraps that binder so its send calls reach the writer. writeToParcel lazily
 * creates a ReceiverStub that calls onReceiveResult on the original instance, while the copy's
 * send forwards through ResultCallback. Because deliverOnHandler is false and handler is null,
 * send takes the binder path and the stub calls onReceiveResult directly on the thread that
 * delivers the call.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@SuppressLint("BanParcelableUsage")
public class ParcelableResultReceiver implements Parcelable {

    public static final Creator<ParcelableResultReceiver> CREATOR =
            new Creator<ParcelableResultReceiver>() {

                @Override
                public ParcelableResultReceiver createFromParcel(Parcel in) {
                    return new ParcelableResultReceiver(in);
                }

                @Override
                public ParcelableResultReceiver[] newArray(int size) {
                    return new ParcelableResultReceiver[size];
                }
            };
    final boolean deliverOnHandler = false;
    final Handler handler = null;
    /**
     * Null on an instance that was never parceled; set by the Parcel constructor or by
     * writeToParcel.
     */
    ResultCallback binder;

    ParcelableResultReceiver(Parcel in) {
        // asInterface returns the local stub when the binder lives in this process, a proxy
        // otherwise, and null for a null binder.
        binder = ResultCallback.Stub.asInterface(in.readStrongBinder());
    }

    public void send(int resultCode, Bundle resultData) {
        if (deliverOnHandler) {
            if (handler != null) {
                handler.post(new DeliverResultRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        } else {
            // With no binder the result is dropped. A RemoteException is caught and ignored, so
            // the sender gets no sign of failure.
            if (binder != null) {
                try {
                    binder.sendResult(resultCode, resultData);
                } catch (RemoteException e) {
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock keeps concurrent writes from creating two stubs, so every parcel carries the
        // same binder.
        synchronized (this) {
            if (binder == null) {
                binder = new ReceiverStub();
            }
            out.writeStrongBinder(binder.asBinder());
        }
    }

    /**
     * Empty hook; subclasses override it to receive results.
     */
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    class ReceiverStub extends ResultCallback.Stub {

        ReceiverStub() {
        }

        @Override
        public void sendResult(int i, Bundle bundle) {
            if (handler != null) {
                handler.post(new DeliverResultRunnable(i, bundle));
            } else {
                onReceiveResult(i, bundle);
            }
        }
    }

    /**
     * Carries one result to onReceiveResult when it is posted to a Handler.
     */
    class DeliverResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        DeliverResultRunnable(int i, Bundle bundle) {
            resultCode = i;
            resultData = bundle;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }

}
