/*
 * Holds a fragment, an index and a page so that the fragment's GroupPage composable can be called
 * again with the same arguments whenever the callback runs with a Composer.
 */
package com.tellefen.android.tools.ui.navigation;

import androidx.compose.runtime.v_2;

import z7.y_2;

public final class TaskGroupsContentLambda implements J7.p_2 {
    public final TaskGroupsFragment fragment;
    public final int index;
    public final int page;
    public final int changed;

    public TaskGroupsContentLambda(TaskGroupsFragment taskGroupsFragment, int index, int page, int changed) {
        this.fragment = taskGroupsFragment;
        this.index = index;
        this.page = page;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of the captured flags is set before v_2.k; for example, 6 becomes 7.
        int updated = v_2.k(this.changed | 1);
        this.fragment.GroupPage(this.index, this.page, composer, updated);
        return y_2.a;
    }
}
