/*
 * Reads a SignInRecord from a parcel: nine field ids map to ints (1, 2, 3, 8, 9), longs (4, 5) and
 * strings (6, 7), unknown ids go to SafeParcelReader.n, and the collected values are passed to the
 * constructor in id order.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        long field4 = 0;
        long field5 = 0;
        // Strings default to null and longs to 0 when their ids are absent.
        String field6 = null;
        String field7 = null;
        int field8 = 0;
        // Field 9 defaults to -1 rather than 0, so a parcel lacking it is distinguishable from one
        // that sends 0.
        int field9 = -1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    field1 = SafeParcelReader.k(parcel, readInt);
                    break;
                case 2:
                    field2 = SafeParcelReader.k(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.k(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.l(parcel, readInt);
                    break;
                case 5:
                    field5 = SafeParcelReader.l(parcel, readInt);
                    break;
                case 6:
                    field6 = SafeParcelReader.d(parcel, readInt);
                    break;
                case 7:
                    field7 = SafeParcelReader.d(parcel, readInt);
                    break;
                // The char literals '\b' and '\t' are the ids 8 and 9.
                case '\b':
                    field8 = SafeParcelReader.k(parcel, readInt);
                    break;
                case '\t':
                    field9 = SafeParcelReader.k(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.n(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        return new SignInRecord(field1, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInRecord[i];
    }
}
