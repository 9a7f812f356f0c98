/*
 * Single-call RenderNode setters that mostly reset a property to a neutral value, two node
 * factories with fixed debug names, and an accessibility timeout lookup.
 */
package app.compat;

import android.graphics.RenderNode;
import android.view.accessibility.AccessibilityManager;

public final class RenderNodeDefaults {
    public static void setRotationYZero(RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }

    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int originalTimeout) {
        // Flags 0 request no content-specific adjustment. The result is originalTimeout, possibly
        // changed by the user's accessibility timeout setting.
        return accessibilityManager.getRecommendedTimeoutMillis(0, originalTimeout);
    }

    public static RenderNode createComposeRenderNode() {
        // The name serves debugging only and does not affect drawing.
        return new RenderNode("Compose");
    }

    public static void noOp() {}

    public static void setScaleXValue(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        // Passing false with a null paint draws the node without a separate compositing layer.
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void setTranslationYValue(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void resetPivotValue(RenderNode renderNode) {
        // Clears any explicit pivot, so the node pivots around its centre again.
        renderNode.resetPivot();
    }

    public static void disableClipToBounds(RenderNode renderNode) {
        // Content may then draw outside the node's bounds.
        renderNode.setClipToBounds(false);
    }
}
