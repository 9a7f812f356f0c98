/*
 * Static forwarders for a notification-service lookup, layer sizing, media metadata and several
 * StaticLayout.Builder options. Each call applies one setting, so builder calls can come in any
 * order before the layout is built.
 */
package app.compat;

import android.app.NotificationManager;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class MediaLayoutHelper {
    public static Object getNotificationManager(FirebaseMessagingService service) {
        // Returned as Object, so callers must cast it to NotificationManager.
        return service.getSystemService(NotificationManager.class);
    }

    public static void setLayerSize(LayerDrawable drawable, int id, int size) {
        // Always targets layer index 1. id is passed as that layer's width and size as its height.
        drawable.setLayerSize(1, id, size);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void setLineSpacingMultiplier(StaticLayout.Builder builder, float lineSpacingMultiplier) {
        // Extra spacing is fixed at zero, so spacing comes only from the multiplier: with 1.5,
        // each line takes 1.5 times its natural height.
        builder.setLineSpacing(0.0f, lineSpacingMultiplier);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }

    public static void setTextDirectionHeuristic(StaticLayout.Builder builder, TextDirectionHeuristic direction) {
        builder.setTextDirection(direction);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void setMaxLinesLimit(StaticLayout.Builder builder, int maxLines) {
        // Lines beyond this count are dropped. The last kept line is ellipsized only if an
        // ellipsize mode is set.
        builder.setMaxLines(maxLines);
    }
}
