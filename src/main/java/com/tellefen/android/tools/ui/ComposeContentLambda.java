/*
 * Adapts a two-argument callback into a call to TrackingKt.TrackItem, so the item composable can
 * be run again with the title, item, action, content and flags captured at construction. The first
 * callback argument is cast to the Composer, and the second must be an Integer that is checked but
 * not otherwise used.
 */
package com.tellefen.android.tools.ui;

import J7.p_2;

import androidx.compose.runtime.v_2;

import model.ToolItem;

import z7.y_2;

public final class ComposeContentLambda implements p_2 {
    public final String title;
    public final ToolItem item;
    public final J7.a_2 action;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;
    public final int default_;

    public ComposeContentLambda(String title, ToolItem item, J7.a_2 action, androidx.compose.runtime.internal.ComposableLambda content, int changed, int default_) {
        this.title = title;
        this.item = item;
        this.action = action;
        this.content = content;
        this.changed = changed;
        this.default_ = default_;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed flags get their lowest bit set before they pass through v_2.k; for
        // example, changed = 4 becomes 5.
        int updatedChanged = v_2.k(this.changed | 1);
        androidx.compose.runtime.internal.ComposableLambda content = this.content;
        int default_ = this.default_;
        TrackingKt.TrackItem(this.title, this.item, this.action, content, composer, updatedChanged, default_);
        return y_2.a;
    }
}
