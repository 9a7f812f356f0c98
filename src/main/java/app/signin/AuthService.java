/*
 * Binder interface of a remote account service: checking an account against a handle, asking
 * whether an account exists, and fetching account info for a request.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import connection.AccountCheckRequest;
import connection.AccountInfoRequest;
import connection.AccountInfoResponse;

import remote.RemoteObjectHandle;

public interface AuthService extends IInterface {
    boolean checkAccount(AccountCheckRequest request, RemoteObjectHandle handle) throws RemoteException;

    boolean hasAccount() throws RemoteException;

    AccountInfoResponse getAccountInfo(AccountInfoRequest request) throws RemoteException;
}
