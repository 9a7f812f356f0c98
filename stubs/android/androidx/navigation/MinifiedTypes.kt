/*
 * Minified names of served library types, as the decompiled files import them; each
 * stands for the served type it names (R8 renamed them in the build the files come from).
 */
package androidx.navigation

typealias i = androidx.navigation.NavController

/** Navigation's static finder under its minified name: `a(view)` is `Navigation.findNavController(view)`. */
object O_2 {
    @JvmStatic
    fun a(view: android.view.View): NavController = Navigation.findNavController(view)
}
