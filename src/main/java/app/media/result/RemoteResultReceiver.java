/*
 * Carries one call, send, from one process to another. asInterface gives the caller either the
 * local Stub or a Proxy. Proxy.send writes the interface token, the result code and an optional
 * Bundle into a Parcel. Stub.onTransact checks the token, reads the same fields in the same order
 * and calls the receiver's own send. A change to the write order in one place needs the same
 * change in the other.
 */
package app.media.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Binder interface a {@link ResultReceiver} sends its results over, written the way AIDL
 * writes one: the receiving side extends {@link Stub}, the sending side gets a proxy from
 * {@link Stub#asInterface(IBinder)}. The call is one-way, so a sender never waits on the receiver.
 *
 * 结果通过的Binder接口，写法同AIDL生成的代码.
 */
public interface RemoteResultReceiver extends IInterface {

    void send(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements RemoteResultReceiver {
        /**
         * Written as the interface token, checked by enforceInterface, and used as the key by
         * attachInterface and queryLocalInterface; both sides must agree on it.
         */
        static final String DESCRIPTOR = "app.media.result.RemoteResultReceiver";
        static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering itself lets queryLocalInterface return this stub to callers in the same
            // process, so they skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The receiver behind binder: the stub itself in its own process, otherwise a proxy that
         * parcels each call. A null binder gives null.
         */
        public static RemoteResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteResultReceiver) {
                return (RemoteResultReceiver) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_send) {
                // A parcel whose token differs makes enforceInterface throw SecurityException.
                data.enforceInterface(DESCRIPTOR);
                int resultCode = data.readInt();
                // The int is the presence flag that Proxy writes: 1 followed by the Bundle, or 0
                // for null.
                Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                send(resultCode, resultData);
                return true;
            }
            // Other codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /** Parcels send calls to a receiver in another process. */
        private static final class Proxy implements RemoteResultReceiver {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void send(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // reply is null because a one-way transaction returns at once and carries
                    // nothing back.
                    remote.transact(TRANSACTION_send, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
