/*
 * Single-call helpers for RenderNode drawing properties, a blend-mode colour filter and turning on
 * TLS session tickets for an SSL socket. None keeps state between calls.
 */
package app.compat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Outline;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

/**
 * RenderNode, blend mode color filter and SSLSockets helpers.
 */
public final class RenderNodeHelper {
    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode blendMode) {
        // color is a packed ARGB int, combined with the drawn content according to blendMode.
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void setOverlappingRendering(RenderNode renderNode) {
        // True tells the renderer the content may overlap, so alpha is applied to the whole node
        // rather than to each draw separately.
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean clip) {
        // Clipping uses the outline given to setOutline, so set that first; with no outline there
        // is nothing to clip to.
        renderNode.setClipToOutline(clip);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Turns on session ticket use for this socket's handshakes.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void resetRotationX(RenderNode renderNode) {
        // Resets the X rotation; pairs with RenderNodeDefaults.setRotationYZero for the Y axis.
        renderNode.setRotationX(0.0f);
    }

    public static void resetTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0.0f);
    }
}
