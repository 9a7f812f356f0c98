/*
 * Bridges the framework's AccessibilityNodeProvider callbacks to four overridable hooks on this
 * class. The no-argument constructor builds an inner provider that holds this object and forwards
 * each callback to it. On SDK 26 and up it chooses ApiLevel26Provider, so extra-data requests also
 * arrive. Node results travel as NodeInfoWrapper and are unwrapped to the framework type, with
 * null kept as null. The base hooks return null, false or nothing, so a subclass must override
 * them to expose any virtual views.
 */
package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * AccessibilityNodeProvider adapters (legacy + API 26 extra data) and node actions.
 */
public class NodeProviderCompat {
    /**
     * Either supplied by the caller or the inner provider built here; it is final once set.
     */
    public final AccessibilityNodeProvider nodeProvider;

    public NodeProviderCompat(AccessibilityNodeProvider provider) {
        nodeProvider = provider;
    }

    public NodeProviderCompat() {
        // Picks the provider subclass by platform version. Both receive this object as their host,
        // so framework calls land on this instance's hooks.
        this.nodeProvider = Build.VERSION.SDK_INT >= 26 ?
                (AccessibilityNodeProvider)new ApiLevel26Provider(this) : 
                new LegacyNodeProvider(this);
    }

    /**
     * By default no node is reported for any id; override this to describe virtual views.
     */
    public NodeInfoWrapper createNodeInfo(int virtualViewId) { return null; }

    /**
     * By default no action is handled and false is reported.
     */
    public boolean performNodeAction(int virtualViewId, int action, Bundle args) { return false; }

    public NodeInfoWrapper findFocusNode(int focusType) { return null; }

    public void addExtraData(int virtualViewId, NodeInfoWrapper info, String extraDataKey, Bundle args) {}

    /**
     * Forwards framework callbacks to the host, unwrapping NodeInfoWrapper results.
     */
    public static class LegacyNodeProvider extends AccessibilityNodeProvider {
        public final NodeProviderCompat host;

        public LegacyNodeProvider(NodeProviderCompat host) {
            this.host = host;
        }

        @Override
        public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            NodeProviderCompat obj = host;
            // getClass is called only to throw NullPointerException when host is null. The text
            // search then reports no matches by returning null.
            obj.getClass();
            return null;
        }

        @Override
        public final boolean performAction(int virtualViewId, int action, Bundle args) {
            return host.performNodeAction(virtualViewId, action, args);
        }

        @Override
        public final AccessibilityNodeInfo findFocus(int focusType) {
            NodeInfoWrapper node = host.findFocusNode(focusType);
            // A null wrapper from the hook becomes a null node, meaning no focused view.
            return node == null ? null : node.info;
        }

        @Override
        public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            NodeInfoWrapper node = host.createNodeInfo(virtualViewId);
            return node == null ? null : node.info;
        }
    }

    /**
     * Adds the SDK 26 extra-data callback on top of the legacy forwarding.
     */
    public static final class ApiLevel26Provider extends LegacyNodeProvider {
        public ApiLevel26Provider(NodeProviderCompat nodeProviderHost) {
            super(nodeProviderHost);
        }

        @Override
        public final void addExtraDataToAccessibilityNodeInfo(
                int virtualViewId,
                AccessibilityNodeInfo info,
                String extraDataKey,
                Bundle args) {
            // Wraps the framework node, the reverse of the unwrapping the legacy methods do, so
            // the hook receives the same wrapper type it returns elsewhere.
            NodeInfoWrapper nodeInfo = new NodeInfoWrapper(info);
            host.addExtraData(virtualViewId, nodeInfo, extraDataKey, args);
        }
    }
}
