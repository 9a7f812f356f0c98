/*
 * Minified names of served navigation types, as the decompiled shell files import them; each
 * stands for the served type it names (R8 renamed them in the build the files come from).
 */
package androidx.navigation

/** NavOptionsBuilder (its `b` is launchSingleTop: composehelpers.b). */
typealias L_2 = androidx.navigation.NavOptionsBuilder
