/*
 * Wraps a TabLayout tab so that running it selects that tab, handing any Throwable from the
 * selection to l_2.a so it never leaves run. The kind field only picks a switch branch, and kind 0
 * and every other kind take the same steps.
 */
package com.tellefen.android.pastyearquestion.ui.analysis;

import com.google.android.material.tabs.TabLayout;

import z7.l_2;
import z7.y_2;

/** Runs the tab's action; both kinds ignore any failure it throws. */
public final class TabCallbackRunnable implements Runnable {
    public final TabLayout.Tab tab;

    /**
     * kind is not range-checked; any value other than 0 takes the default branch.
     */
    public TabCallbackRunnable(TabLayout.Tab tab, int kind) {
        this.kind = kind;
        this.tab = tab;
    }

    @Override
    public final void run() {
        TabLayout.Tab tab = this.tab;
        switch (this.kind) {
            case 0:
                // A null tab is skipped, so run then does nothing at all.
                if (tab != null) {
                    try {
                        tab.select();
                        y_2 unit = y_2.a;
                    } catch (Throwable error) {
                        l_2.a(error);
                    }
                }
                break;
            default:
                if (tab != null) {
                    try {
                        tab.select();
                        y_2 unit = y_2.a;
                    } catch (Throwable error) {
                        l_2.a(error);
                    }
                }
                break;
        }
    }

    public final int kind;
}
