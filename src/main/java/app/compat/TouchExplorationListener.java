package app.compat;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import app.listeners.QuestionItemBinding;
import app.viewsupport.PropertyAnimator;
import app.viewsupport.ViewSupport;
import app.workers.ActionHandler;
import sgtm.SafeCallContinuation;

import java.util.WeakHashMap;

/**
 * Touch exploration enabled listener; adjusts importance of related views.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final ActionHandler delegate;

    public TouchExplorationListener(ActionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality and hash follow the delegate, so a new wrapper around the same delegate matches
        // one registered earlier.
        if (!(o instanceof TouchExplorationListener)) return false;
        return delegate.equals(((TouchExplorationListener)o).delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Hide the view from accessibility while touch exploration is on, show it otherwise.
        QuestionItemBinding wordItemBinding = (QuestionItemBinding)delegate.target;
        AutoCompleteTextView field = wordItemBinding.autoCompleteTextView;
        // Nothing changes when there is no field or when isEditable returns true.
        if (field == null || SafeCallContinuation.isEditable(field)) { return; }

        int flag = 1;
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is IMPORTANT_FOR_ACCESSIBILITY_NO.
        if (enabled) { flag = 2; }

        WeakHashMap<View, PropertyAnimator> tags = ViewSupport.animators;
        wordItemBinding.accessoryView.setImportantForAccessibility(flag);
    }
}
