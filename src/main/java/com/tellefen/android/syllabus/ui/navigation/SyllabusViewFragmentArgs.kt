package com.tellefen.android.syllabus.ui.navigation

import android.os.Bundle

/**
 * The arguments of [SyllabusViewFragment] as the graph's route `syllabus-view/{title}/{id}` hands
 * them in: [viewId] is the syllabus id.
 */
data class SyllabusViewFragmentArgs(val viewId: String, val title: String?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SyllabusViewFragmentArgs =
            SyllabusViewFragmentArgs(requireNotNull(bundle.getString("id")) { "syllabus id" }, bundle.getString("title"))
    }
}
