/*
 * Sends a getService request over a raw binder: writes the interface token, the service binding as
 * a strong binder, a 1 and the callback, runs transaction 46 synchronously and reads any exception
 * the remote side wrote back.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements GmsServiceBroker {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // app.signin.GmsServiceBroker
    public final void getService(ServiceBinding serviceBinding, ServiceBrokerCallback serviceBrokerCallback) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(serviceBinding);
                data.writeInt(1);
                ServiceBrokerCallbackWriter.write(serviceBrokerCallback, data, 0);
                this.binder.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // transact declares RemoteException; it and any exception raised by readException
            // leave this method unchecked.
            throw sneakyThrow(thrown);
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
