/*
 * Stand-in for androidx.core.view.MenuHostHelper under its minified name z0.h_2, as
 * androidx.activity.h_2 (the lifecycle observer MenuHostHelper.addMenuProvider registers) reads it:
 * a is the callback that invalidates the menu, b the menu providers, a(provider) removes one.
 * MenuHostHelper keeps these private, so this holder carries them itself.
 */
package z0;

import java.util.concurrent.CopyOnWriteArrayList;

public class h_2 {
    public final Runnable a;
    public final CopyOnWriteArrayList<j_2> b = new CopyOnWriteArrayList<>();

    public h_2(Runnable onInvalidateMenu) {
        a = onInvalidateMenu;
    }

    /** Removes the provider (one copy) and invalidates the menu, as removeMenuProvider does. */
    public void a(j_2 provider) {
        b.remove(provider);
        a.run();
    }
}
