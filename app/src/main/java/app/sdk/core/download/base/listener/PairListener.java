/*
 * Carries onPair(tag, label) across a binder. The stub is the receiving side: it attaches itself
 * under DESCRIPTOR, and onTransact unpacks the two ints and calls onPair. asInterface returns the
 * local object when the binder lives in this process, otherwise a Proxy that parcels the token and
 * both ints and transacts. Both sides must write and read the ints in the same order.
 */
package app.sdk.core.download.base.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder form of PairCallback, written by hand in the shape aidl generates: its stub is named
 * PairListenerStub.
 */
public interface PairListener extends IInterface {
    void onPair(int tag, int label) throws RemoteException;

    abstract class PairListenerStub extends Binder implements PairListener {
        /**
         * The token both sides check; a mismatch makes enforceInterface throw SecurityException.
         */
        private static final String DESCRIPTOR = "app.sdk.core.download.base.listener.PairListener";
        static final int TRANSACTION_onPair = IBinder.FIRST_CALL_TRANSACTION;

        public PairListenerStub() {
            // Lets queryLocalInterface find this object, so same-process callers skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local listener behind the binder, or a proxy that calls it through the binder. */
        public static PairListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PairListener ? (PairListener) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // INTERFACE_TRANSACTION is the framework's descriptor query; the answer tells
                    // clients what this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onPair:
                    data.enforceInterface(DESCRIPTOR);
                    int tag = data.readInt();
                    // tag is read on its own line first because reads must follow the Proxy's
                    // write order: tag, then label.
                    onPair(tag, data.readInt());
                    // Writes the empty exception header that the proxy's readException consumes.
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements PairListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onPair(int tag, int label) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(tag);
                    data.writeInt(label);
                    // Flags 0 makes the call synchronous, blocking until the other side's
                    // onTransact returns.
                    remote.transact(TRANSACTION_onPair, data, reply, 0);
                    // Rethrows locally an exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Parcels come from a pool, so both go back in finally even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
