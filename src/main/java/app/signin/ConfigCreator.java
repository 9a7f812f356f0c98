/*
 * Reads a FeatureVersion from a parcel: field ids 1, 4 and 5 are ints, 2 and 3 are booleans, other
 * ids go to SafeParcelReader.n, and absent fields stay 0 or false.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.o(parcel);
        int field1 = 0;
        int field4 = 0;
        int field5 = 0;
        boolean field2 = false;
        boolean field3 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                field1 = SafeParcelReader.k(parcel, readInt);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.i(parcel, readInt);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.i(parcel, readInt);
            } else if (fieldId == 4) {
                field4 = SafeParcelReader.k(parcel, readInt);
            } else if (fieldId != 5) {
                SafeParcelReader.n(parcel, readInt);
            } else {
                field5 = SafeParcelReader.k(parcel, readInt);
            }
        }
        SafeParcelReader.h(parcel, end);
        // The constructor takes the three ints first and then the two booleans, so its argument
        // order differs from the wire ids: field 4 is the second argument and field 2 the fourth.
        return new FeatureVersion(field1, field4, field5, field2, field3);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new FeatureVersion[i];
    }
}
