/*
 * Parcelable request carrying a version, the binder of an account accessor, a connection status
 * and two flags. writeToParcel lays the five fields out under ids 1 to 5, and
 * AccountResolveRequestCreator reads the same ids back, so both must change together. equals
 * compares only the connection status and the accessors obtained from the two binders; the version
 * and both flags play no part.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionStatus;

import parcelable.SafeParcelableBase;

import app.signin.ParcelWriter;

public final class AccountResolveRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<AccountResolveRequest> CREATOR = new AccountResolveRequestCreator();
    public final int version;
    public final IBinder accountAccessorBinder;
    public final ConnectionStatus connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClient;

    public AccountResolveRequest(int version, IBinder iBinder, ConnectionStatus connectionResult, boolean saveDefaultAccount, boolean fromCrossClient) {
        this.version = version;
        this.accountAccessorBinder = iBinder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClient = fromCrossClient;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountResolveRequest)) {
            return false;
        }
        AccountResolveRequest other = (AccountResolveRequest) obj;
        // The status comparison runs before any binder is queried.
        if (!this.connectionResult.equals(other.connectionResult)) {
            return false;
        }
        IBinder iBinder = this.accountAccessorBinder;
        AccountAccessorInterface otherAccessor = null;
        AccountAccessorInterface accessor;
        // Use the local accessor when the binder lives in this process, else wrap it in a proxy.
        if (iBinder == null) {
            accessor = null;
        } else {
            int marker = AccountAccessorInterface.Stub.marker;
            IInterface local = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accessor = local instanceof AccountAccessorInterface ? (AccountAccessorInterface) local
                    : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
        }
        IBinder iBinder2 = other.accountAccessorBinder;
        if (iBinder2 != null) {
            int marker = AccountAccessorInterface.Stub.marker;
            IInterface local = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = local instanceof AccountAccessorInterface ? (AccountAccessorInterface) local
                    : new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor");
        }
        // A null binder leaves its accessor null, and the pair, nulls included, is judged by
        // AccountComparator.areEqual.
        return AccountComparator.areEqual(accessor, otherAccessor);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is passed to finishObjectHeader once all five fields are
        // written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Int and boolean fields each get an explicit writeHeader call with their id before the
        // raw writeInt; booleans go out as 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The binder and the connection status are written by helpers that take the field id
        // themselves, with no separate header call.
        ParcelWriter.writeBinder(parcel, 2, this.accountAccessorBinder);
        ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, i);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.fromCrossClient ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
