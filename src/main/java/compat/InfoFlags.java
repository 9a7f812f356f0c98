package compat;

import android.content.pm.PackageManager;

/**
 * The flags objects of PackageManager's API 33 lookups: metaData() asks for a component's
 * meta-data (GET_META_DATA, 128).
 */
public final class InfoFlags {
    private InfoFlags() {
    }

    public static PackageManager.ComponentInfoFlags metaData() {
        return PackageManager.ComponentInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
