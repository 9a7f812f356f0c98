/*
 * Static forwarders for RenderNode property setters, two node factories with fixed debug names, a
 * text-run cursor lookup and a force-dark opt-out on views.
 */
package app.compat;

import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.View;

/**
 * RenderNode property setters, text run cursor lookup and force-dark opt-out.
 */
public final class RenderNodeEdgeHelper {
    public static void setRotationZValue(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static int getTextRunCursorEnd(int runEnd, int offset, TextPaint textPaint, CharSequence text) {
        // The context spans 0 to runEnd, the direction is fixed left-to-right and the cursor
        // option is 2. offset must lie in that context: runEnd 10 allows offsets 0 to 10.
        return textPaint.getTextRunCursor(text, 0, runEnd, false, offset, 2);
    }

    public static RenderNode createEdgeEffectNode() {
        // The name is for debugging only; each call returns a separate node.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setAlphaValue(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void offsetHorizontal(RenderNode renderNode, int offset) {
        // Moves both the left and right edges by offset, keeping the width: offset 5 turns bounds
        // 0..100 into 5..105.
        renderNode.offsetLeftAndRight(offset);
    }

    public static void setClipToBoundsFlag(RenderNode renderNode, boolean clip) {
        // Unlike RenderNodeDefaults.disableClipToBounds, the caller chooses the value here.
        renderNode.setClipToBounds(clip);
    }

    public static void disableForceDark(View view) {
        // Stops the system from automatically darkening this view when force dark is active.
        view.setForceDarkAllowed(false);
    }

    public static RenderNode createGraphicsLayerNode() {
        return new RenderNode("graphicsLayer");
    }

    public static void setElevationValue(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void setPivotXValue(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }
}
