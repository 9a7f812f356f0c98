/*
 * Turns a click on a text span into an accessibility action on a stored node. The three final
 * fields fix which node, which action and which span id each instance serves.
 */
package app.compat;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * ClickableSpan that performs an action on the associated accessibility node.
 */
public final class ActionClickableSpan extends ClickableSpan {

    public final int action;

    public final NodeInfoWrapper nodeInfo;

    public final int spanId;

    public ActionClickableSpan(int spanId, NodeInfoWrapper nodeInfo, int action) {
        this.spanId = spanId;
        this.nodeInfo = nodeInfo;
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        Bundle args = new Bundle();
        // The span id travels under this key so the node's action handler can tell which span was
        // clicked. The clicked widget itself is never consulted.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        this.nodeInfo.info.performAction(action, args);
    }
}
