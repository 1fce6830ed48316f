package app.sdk.core.download.base.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The binder form of PairCallback, written by hand: its stub is named PairListenerStub. */
public interface PairListener extends IInterface {
    void onPair(int tag, int label) throws RemoteException;

    abstract class PairListenerStub extends Binder implements PairListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
