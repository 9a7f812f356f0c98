/*
 * Minified name of compose-ui's PathBuilder as the navigation bar's hand-built search icon
 * (NavigationBarIcons) names it.
 */
package androidx.compose.ui.graphics.vector

typealias e_2 = PathBuilder
