/*
 * Stand-in for androidx.core.view.MenuProvider under its minified name z0.j_2 (the entries of
 * z0.h_2, the menu host): the served interface, under the name androidx.activity.h_2 uses.
 */
package z0;

public interface j_2 extends androidx.core.view.MenuProvider {
}
