/*
 * Serves a retake-test fragment as a single callback type. In one case it fills in an error dialog
 * whose retry runs a navigation action. In the other it sets up navigation so the back stack is
 * popped to the graph's start route.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.navigation.NavOptionsBuilder
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.metadata.ui.NavigationActionLambda
import app.keys.NavigationHelper

/**
 * Variant 0 configures the error dialog; any other variant treats the input as NavOptionsBuilder and applies
 * navigation options.
 */
class RetakeTestHandler(
        private val fragment: RetakeTestFragment,
        private val variant: Int
    ) : Function1<Any, Any> {
        override fun invoke(input: Any): Any {
            when (variant) {
                0 -> {
                    val errorControllerBuilder = input as DesignDialog.ErrorControllerBuilder
                    errorControllerBuilder.messageRes = 2131951666
                    // Each retry builds a fresh navigation action for this fragment.
                    errorControllerBuilder.onRetry = { NavigationActionLambda(20, fragment)() }
                }

                else -> {
                    val navController = input as NavOptionsBuilder
                    NavigationHelper.applyDefaults(navController)
                    val navGraph = NavigationHelper.findNavController(fragment).graph
                    // This throws if the graph's start destination has no route.
                    val destinationId = navGraph.startDestinationRoute!!
                    // The pop-up options inside this block are set by AuthSideEffectHandler with
                    // variant 21.
                    navController.popUpTo(destinationId) { AuthSideEffectHandler(21)(this) }
                }
            }
            // Always returns Unit; the return type is Any only to satisfy Function1<Any, Any>.
            return Unit
        }
    }
