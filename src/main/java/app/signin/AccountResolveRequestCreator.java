/*
 * Rebuilds an AccountResolveRequest from a parcel by reading field headers until the position
 * returned by SafeParcelReader.o is reached, storing each known field and passing unknown ids to
 * SafeParcelReader.n. Fields that never appear keep defaults: version 0, null binder and status,
 * both flags false.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import connection.ConnectionStatus;

public final class AccountResolveRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        int version = 0;
        IBinder iBinder = null;
        ConnectionStatus connectionResult = null;
        boolean saveDefaultAccount = false;
        boolean fromCrossClient = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header int, which select the field: 1
            // version, 2 binder, 3 status, 4 save flag, 5 cross-client flag.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId == 2) {
                    iBinder = SafeParcelReader.j(parcel, readInt);
                } else if (fieldId == 3) {
                    connectionResult = SafeParcelReader.c(parcel, readInt, ConnectionStatus.CREATOR);
                } else if (fieldId == 4) {
                    saveDefaultAccount = SafeParcelReader.i(parcel, readInt);
                } else if (fieldId != 5) {
                    SafeParcelReader.n(parcel, readInt);
                } else {
                    fromCrossClient = SafeParcelReader.i(parcel, readInt);
                }
            } else {
                version = SafeParcelReader.k(parcel, readInt);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new AccountResolveRequest(version, iBinder, connectionResult, saveDefaultAccount, fromCrossClient);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Sized array for Parcelable.Creator; its elements start null.
        return new AccountResolveRequest[i];
    }
}
