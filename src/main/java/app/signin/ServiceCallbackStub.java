/*
 * Receives connection callbacks from a remote service and forwards them to the bound client.
 * onTransact handles three codes: 1 and 3 deliver a status, a service binder and extras, which are
 * wrapped in a ConnectionMessage and posted to the client's handler, while 2 is read and
 * discarded. After posting, the binding's client is cleared, so each binding forwards at most one
 * completion, and a later call meets the not-null check on a null client. Any other code returns
 * false.
 */
package app.signin;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import binder.BinderStub;

import ipc.ParcelCodec;

public abstract class ServiceCallbackStub extends BinderStub {
    public ServiceCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override // binder.BinderStub
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            int statusCode = parcel.readInt();
            IBinder service = parcel.readStrongBinder();
            Bundle bundle = (Bundle) ParcelCodec.readParcelable(parcel, Bundle.CREATOR);
            ParcelCodec.checkFullyRead(parcel);
            // Subclasses must be ServiceBinding, since this cast would otherwise fail.
            ServiceBinding serviceBinding = (ServiceBinding) this;
            Preconditions.checkNotNull(serviceBinding.client, "onPostInitComplete can be called only once per call to getRemoteService");
            GmsClient gmsClient = serviceBinding.client;
            ConnectionMessage connectionMessage = new ConnectionMessage(gmsClient, statusCode, service, bundle);
            Handler handler = gmsClient.handler;
            // The message carries what 1, the binding's connection id as arg1 and -1 as arg2.
            handler.sendMessage(handler.obtainMessage(1, serviceBinding.connectionId, -1, connectionMessage));
            serviceBinding.client = null;
        } else if (code != 2) {
            if (code != 3) {
                return false;
            }
            int statusCode = parcel.readInt();
            IBinder service = parcel.readStrongBinder();
            ConnectionInfo connectionInfo = (ConnectionInfo) ParcelCodec.readParcelable(parcel, ConnectionInfo.CREATOR);
            ParcelCodec.checkFullyRead(parcel);
            ServiceBinding serviceBinding = (ServiceBinding) this;
            GmsClient gmsClient = serviceBinding.client;
            Preconditions.checkNotNull(gmsClient, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions.checkNotNull(connectionInfo);
            // The connection info is stored on the client before any message is posted, so the
            // handler finds it when the message arrives.
            gmsClient.connectionInfo = connectionInfo;
            if (gmsClient.shouldCacheFeatureVersion()) {
                AccountInfo accountInfo = connectionInfo.accountInfo;
                FeatureVersion featureVersion = accountInfo == null ? null : accountInfo.featureVersion;
                ClientCache clientCache = ClientCache.getInstance();
                // Keep the highest feature version seen so far.
                synchronized (clientCache) {
                    // A missing feature version resets the cache to the default; otherwise a
                    // version replaces the cached one only when higher: cached 3 and incoming 5
                    // gives 5, while incoming 2 keeps 3.
                    if (featureVersion == null) {
                        clientCache.current = ClientCache.defaultVersion;
                    } else {
                        FeatureVersion current = clientCache.current;
                        if (current == null || current.version < featureVersion.version) {
                            clientCache.current = featureVersion;
                        }
                    }
                }
            }
            Bundle bundle = connectionInfo.extras;
            Preconditions.checkNotNull(serviceBinding.client, "onPostInitComplete can be called only once per call to getRemoteService");
            GmsClient boundClient = serviceBinding.client;
            ConnectionMessage connectionMessage = new ConnectionMessage(boundClient, statusCode, service, bundle);
            Handler handler = boundClient.handler;
            handler.sendMessage(handler.obtainMessage(1, serviceBinding.connectionId, -1, connectionMessage));
            serviceBinding.client = null;
        } else {
            // The status int and bundle are consumed before the check on the parcel even though
            // neither is used.
            parcel.readInt();
            Bundle bundle = (Bundle) ParcelCodec.readParcelable(parcel, Bundle.CREATOR);
            ParcelCodec.checkFullyRead(parcel);
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        }
        // Every handled code, the ignored one included, answers with an empty exception slot and
        // returns true.
        reply.writeNoException();
        return true;
    }
}
