/*
 * One-call helpers for package-manager flags, boring-layout checks, editor bounds building and
 * typed reads of two fixed bundle keys.
 */
package app.compat;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.inputmethod.EditorBoundsInfo;

import com.google.android.gms.common.api.Status;

public final class PackageInfoHelper {
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        // Builds the flag set from the fixed value 128 rather than a named constant.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static BoringLayout.Metrics isBoringLayout(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Returns null when the text needs full layout. The true argument requests fallback line
        // spacing, and the null metrics argument makes the call allocate a fresh Metrics object.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Object getStatusExtra(Bundle bundle) {
        // The typed lookup returns null when the key is missing or holds another type. The result
        // is handed back as Object.
        return bundle.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        // Same typed lookup as getStatusExtra, but for a Uri under the profile-picture key.
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }
}
