/*
 * Updates a selection held in Compose state. Id 0 treats the state as a single MutableIntState and
 * stores the item in it. Any other id treats the state's value as a List of Integer and toggles
 * the item in or out of it, never removing the only remaining entry.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemSelectionAction implements Function0 {
    public final int id;
    public final int item;
    public final MutableState selection;

    public ItemSelectionAction(int item, MutableState selection, int id) {
        this.id = id;
        this.item = item;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        int item = this.item;
        MutableState selection = this.selection;
        switch (this.id) {
            case 0:
                ((androidx.compose.runtime.MutableIntState) selection).setIntValue(item);
                return Unit.INSTANCE;
            default:
                // The last selected item cannot be deselected.
                if (((List) selection.getValue()).size() > 1 || !((List) selection.getValue()).contains(item)) {
                    List updated = kotlin.collections.u_2.R((Collection) (List) selection.getValue());
                    if (updated.contains(Integer.valueOf(item))) {
                        // Boxing the item selects remove(Object), which drops the matching value;
                        // a plain int would call remove(int) and treat the item as a position.
                        updated.remove(Integer.valueOf(item));
                    } else {
                        updated.add(Integer.valueOf(item));
                    }
                    selection.setValue(updated);
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
