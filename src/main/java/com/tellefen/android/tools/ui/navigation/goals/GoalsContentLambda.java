/*
 * Sends a Compose callback to one of two screens, chosen by kind: kind 0 draws a goal card on a
 * GoalsFragment, and any other kind draws the reminders screen. The three untyped slots first,
 * second and third are cast differently for each kind, so the creator must fill them with matching
 * types or the casts throw ClassCastException when the callback runs. The changed constructor
 * argument is not stored, and both branches pass flags built from the constant 1.
 */
package com.tellefen.android.tools.ui.navigation.goals;

import J7.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.Fragment;

import com.tellefen.android.tools.ui.navigation.reminder.ReminderScreenKt;

import java.util.List;
import java.util.Map;

import models.Goal;

import z7.y_2;

public final class GoalsContentLambda implements p_2 {
    public final int kind;
    public final Fragment fragment;
    public final Object first;
    public final Object second;
    public final Object third;

    public GoalsContentLambda(Fragment fragment, Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0: goal card; otherwise the reminders screen
        switch (this.kind) {
            // Kind 0 needs fragment to be a GoalsFragment, first a Goal, second a Map and third a
            // List.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updated = v_2.k(1);
                ((GoalsFragment) this.fragment).goalCard((Goal) this.first, (Map) this.second, (List) this.third, composer, updated);
                return y_2.a;
            default:
                // Other kinds need first as Modifier, second as the Reminder and third as J7.a_2.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updated2 = v_2.k(1);
                com.tellefen.android.tools.reminder.Reminder state = (com.tellefen.android.tools.reminder.Reminder) this.second;
                J7.a_2 handlers = (J7.a_2) this.third;
                ReminderScreenKt.RemindersScreen(this.fragment, (Modifier) this.first, state, handlers, composer2, updated2);
                return y_2.a;
        }
    }
}
