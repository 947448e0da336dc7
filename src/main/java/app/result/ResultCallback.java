/*
 * Defines a one-method binder interface and its Stub in the shape used for AIDL, under the
 * IResultReceiver descriptor. Proxy writes the descriptor token and the result code, then a 1 or 0
 * marker followed by the Bundle when present, and sends transaction 1 one-way. Stub.onTransact
 * reads the same fields in the same order and calls sendResult on the local implementation.
 * asInterface picks the local object or a Proxy, so callers use the same interface in either
 * process.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {


    void sendResult(int resultCode, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ResultCallback {

        private static class Proxy implements ResultCallback {
            /**
             * Read by getDefaultImpl as the fallback when a transaction is not handled.
             */
            public static ResultCallback defaultImpl;
            private IBinder remote;

            Proxy(IBinder remote2) {
                remote = remote2;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendResult(int resultCode, Bundle resultData) throws RemoteException {
                // Parcel.obtain takes a pooled parcel, which the finally block returns with
                // recycle even when transact throws.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    obtain.writeInt(resultCode);
                    // The marker tells the reader whether a Bundle follows, so a null bundle
                    // arrives as null.
                    if (resultData != null) {
                        obtain.writeInt(1);
                        resultData.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // one-way call; fall back to the default implementation if the transaction is not handled
                    if (!remote.transact(1, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sendResult(resultCode, resultData);
                    }
                } finally {
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // when the binder is local.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static ResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // A missing or foreign local interface means the binder is remote, so calls go through
            // a Proxy.
            if (iin == null || !(iin instanceof ResultCallback)) {
                return new Proxy(obj);
            }
            return (ResultCallback) iin;
        }

        public static ResultCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is the interface descriptor transaction
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            // enforceInterface checks the token written by Proxy. The reads below must stay in the
            // order Proxy writes them.
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            sendResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
