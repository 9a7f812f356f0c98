/*
 * Client side of AuthService: each method fills a data parcel, sends it with its own transaction
 * code through transactAndReadReply, decodes the reply and recycles it. The codes 5, 6 and 7 and
 * the argument order must match what the remote service reads.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import connection.AccountCheckRequest;
import connection.AccountInfoRequest;
import connection.AccountInfoResponse;

import ipc.BaseProxy;
import ipc.ParcelCodec;

import remote.RemoteObjectHandle;

public final class AuthServiceProxy extends BaseProxy implements AuthService {
    @Override // app.signin.AuthService
    public final boolean checkAccount(AccountCheckRequest request, RemoteObjectHandle handle) throws RemoteException {
        Parcel data = obtainData();
        int sentinel = ParcelCodec.sentinel;
        // A 1 precedes the request, the usual AIDL marker that a non-null parcelable follows.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        ParcelCodec.writeStrongInterface(data, handle);
        Parcel reply = transactAndReadReply(data, 5);
        // Any nonzero int in the reply counts as true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override // app.signin.AuthService
    public final boolean hasAccount() throws RemoteException {
        // No arguments are written; only the parcel from obtainData goes out.
        Parcel reply = transactAndReadReply(obtainData(), 7);
        int sentinel = ParcelCodec.sentinel;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override // app.signin.AuthService
    public final AccountInfoResponse getAccountInfo(AccountInfoRequest request) throws RemoteException {
        Parcel data = obtainData();
        int sentinel = ParcelCodec.sentinel;
        data.writeInt(1);
        request.writeToParcel(data, 0);
        Parcel reply = transactAndReadReply(data, 6);
        AccountInfoResponse response = (AccountInfoResponse) ParcelCodec.readParcelable(reply, AccountInfoResponse.CREATOR);
        reply.recycle();
        return response;
    }

    public AuthServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
