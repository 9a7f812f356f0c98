/*
 * Binder interface for reading remote account details and a session id; both calls may throw
 * RemoteException.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import remote.RemoteObject;

public interface AccountAccessor extends IInterface {
    RemoteObject getAccountDetails() throws RemoteException;

    int getSessionId() throws RemoteException;
}
