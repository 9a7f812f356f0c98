/*
 * Argument-based action for a chapters fragment: kind 0 returns the id argument, and any other
 * kind refreshes the view model's chapters for that id and returns Unit.
 */
package com.tellefen.android.tools.ui.navigation.tracking

internal class TrackingChaptersArgProvider(
    val fragment: TrackingChaptersFragment,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        val str: String
        when (kind) {
            0 -> {
                // requireArguments throws when the fragment has no arguments, and !! throws when
                // id is missing.
                return fragment.requireArguments().getString("id")!!
            }
            else -> {
                val value =
                    fragment.viewModel
                str = fragment.requireArguments().getString("id")!!
                value.refreshChapters(str)
                return Unit
            }
        }
    }
}
