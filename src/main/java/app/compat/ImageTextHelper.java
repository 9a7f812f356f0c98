/*
 * Single-call setters for precomputed-text parameters, job scheduling constraints, decoder
 * allocation and accessibility headings. Each boolean option is switched on, never off.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

public final class ImageTextHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        // The returned builder starts from this paint's text settings; further options can be set
        // on it before build.
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setImportantForeground(JobInfo.Builder builder) {
        // Hardcoded true, so this helper gives no way to clear the flag.
        builder.setImportantWhileForeground(true);
    }

    public static void setNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setAllocatorHardware(ImageDecoder imageDecoder) {
        // Hardware bitmaps are immutable and their pixels cannot be read on the CPU.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setAccessibilityHeading(View view) {
        // Lets accessibility services announce the view as a heading and navigate by headings.
        view.setAccessibilityHeading(true);
    }
}
