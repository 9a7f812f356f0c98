/*
 * Makes accessibility traversal visit the node after the given view by pointing the node's
 * traversal-after link at that view.
 */
package app.compat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility traversal ordering.
 */
public final class TraversalHelper {

    public static void setTraversalAfter(View traversalAfterView, AccessibilityNodeInfo nodeInfo) {
        nodeInfo.setTraversalAfter(traversalAfterView);
    }
}
