package app.compat;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The platform node info that {@link NodeProviderCompat} hands between its hooks and the system;
 * actions performed through {@link #info} act on the node the system holds.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
