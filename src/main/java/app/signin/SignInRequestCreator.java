/*
 * Rebuilds a SignInRequest from a parcel: id 1 version, 2 Account, 3 session id, 4
 * GoogleSignInAccount; other ids go to SafeParcelReader.n. The ids must match
 * SignInRequest.writeToParcel.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        int version = 0;
        int sessionId = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header select the field; absent fields leave version and
            // session id 0 and both accounts null.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                version = SafeParcelReader.k(parcel, readInt);
            } else if (fieldId == 2) {
                account = SafeParcelReader.c(parcel, readInt, Account.CREATOR);
            } else if (fieldId == 3) {
                sessionId = SafeParcelReader.k(parcel, readInt);
            } else if (fieldId != 4) {
                SafeParcelReader.n(parcel, readInt);
            } else {
                googleSignInAccount = SafeParcelReader.c(parcel, readInt, GoogleSignInAccount.CREATOR);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new SignInRequest(version, account, sessionId, googleSignInAccount);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Sized array for Parcelable.Creator; its elements start null.
        return new SignInRequest[i];
    }
}
