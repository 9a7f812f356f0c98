/*
 * navigation-ui's AppBarConfiguration listener under its minified name e1.c_2.a_2, as
 * design/navigation/FunctionWrapper (the SAM wrapper of HomeActivity's `fallbackOnNavigateUpListener`)
 * implements it.
 */
package e1.c_2

typealias a_2 = androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener
