/*
 * Sets a decoder's allocator to the raw value 1 and toggles fallback-font line spacing on static
 * layout builders.
 */
package app.compat;

import android.graphics.ImageDecoder;
import android.text.StaticLayout;

public final class LayoutDecoderHelper {
    public static void setAllocatorHardware(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void setFallbackLineSpacing(StaticLayout.Builder builder, boolean useFallback) {
        builder.setUseLineSpacingFromFallbacks(useFallback);
    }
}
