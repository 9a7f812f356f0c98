/*
 * Sets the decoder's memory size policy to the fixed value 0 before it decodes.
 */
package app.compat;

import android.graphics.ImageDecoder;

/**
 * ImageDecoder memory size policy.
 */
public final class ImageDecoderHelper {
    public static void setMemoryPolicyDefault(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
