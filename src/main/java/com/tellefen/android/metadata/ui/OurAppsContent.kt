/*
 * Shows a vertical list of app categories, each drawn by OurAppsItemContent. The list comes from a
 * fixed table. The running app is removed from it, and any category left with no apps is dropped.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import api.ApiClient

@Composable
fun OurAppsContent(fragment: OurAppsFragment) {
    // remember keeps the filtered list across recompositions, so ApiClient.appId() is read only
    // when this composable first enters the composition.
    val categories = remember { defaultCategory() }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each element pairs a category name with its apps. No key is given, so rows are tracked
        // by position.
        items(categories) { item ->
            OurAppsItemContent(item, fragment)
        }
    }
}

/**
 * Returns categories and apps in declaration order, after removing every app whose id equals
 * ApiClient.appId(). For example, if that id matches the only app in the second category, that
 * category's list becomes empty and the whole category is filtered out, leaving one category with
 * its three apps.
 */
private fun defaultCategory(): List<Pair<String, List<OurAppsFragment.App>>> {
    return listOf(
        "Joint Entrance Examination" to listOf(
            OurAppsFragment.App(
                "https://app-assets.cdn.example/fly/@width/image/app-icons/jee-main-questions.png",
                "JEE Main Questions",
                "com.example.jeemainpreparation.app"
            ),
            OurAppsFragment.App(
                "https://app-assets.cdn.example/fly/@width/image/app-icons/jee-advanced-questions.png",
                "JEE Advanced Questions",
                "com.example.jeeadvancedpreparation.app"
            ),
            OurAppsFragment.App(
                "https://app-assets.cdn.example/fly/@width/image/app-icons/wb-jee-questions.png",
                "WB JEE Questions",
                "com.example.wbjeepreparation.app"
            ),
        ),
        "Medical" to listOf(
            OurAppsFragment.App(
                "https://app-assets.cdn.example/fly/@width/image/app-icons/neet-questions.png",
                "NEET Questions",
                "com.example.neetquestion"
            ),
        ),
    ).map { (category, items) ->
        category to items.filter { it.id != ApiClient.appId() }
    }.filter { it.second.isNotEmpty() }
}
