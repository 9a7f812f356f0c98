/*
 * Turns a status code and optional extras from a client connection into either nothing or a
 * failure report. A zero code counts as success only if isServiceValid agrees; every other outcome
 * sets the client's state to 1 and calls onFailure with a ConnectionStatus.
 */
package app.signin;

import android.app.PendingIntent;
import android.os.Bundle;

import connection.ConnectionStatus;

public abstract class ConnectionResultCallback extends CallbackProxy {
    public final GmsClient client;
    public final int statusCode;
    public final Bundle extras;

    public ConnectionResultCallback(GmsClient gmsClient, int statusCode, Bundle bundle) {
        super(gmsClient);
        this.client = gmsClient;
        this.statusCode = statusCode;
        this.extras = bundle;
    }

    @Override // app.signin.CallbackProxy
    public final void deliverCallback(Boolean bool) {
        PendingIntent pendingIntent;
        int code = this.statusCode;
        PendingIntent pendingIntent2 = null;
        GmsClient gmsClient = this.client;
        // Zero with a valid service returns without touching client state; zero with an invalid
        // one is reported as status 8.
        if (code == 0) {
            if (isServiceValid()) {
                return;
            }
            gmsClient.setState(1, null);
            onFailure(new ConnectionStatus(8, null));
            return;
        }
        gmsClient.setState(1, null);
        Bundle bundle = this.extras;
        if (bundle != null) {
            // Without extras or without this key the status gets a null intent, so code 4 alone
            // gives ConnectionStatus(4, null).
            pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
        } else {
            pendingIntent = null;
        }
        int failureCode = this.statusCode;
        if (pendingIntent != null) {
            pendingIntent2 = pendingIntent;
        }
        onFailure(new ConnectionStatus(failureCode, pendingIntent2));
    }

    public abstract void onFailure(ConnectionStatus status);

    public abstract boolean isServiceValid();
}
