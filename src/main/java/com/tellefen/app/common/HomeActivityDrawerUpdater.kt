/*
 * Builds the navigation drawer's item list from a ready UI state whose data is a list of feature
 * keys, then publishes it through the activity's drawerItems. The order of the add calls is the
 * order of the entries. Past questions and syllabus appear when their key is present or the user
 * is signed in. The two gift card entries depend on a remote feature flag. The remaining entries
 * are always added. Each entry's action is a runnable built from the activity and an integer
 * index.
 */
package com.tellefen.app.common

import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.navigation.NavigationActivity
import com.tellefen.app.R
import app.workers.FirebaseHolder
import uistate.isReady

/**
 * Holds the activity so that update can read string resources, give each action its target and
 * replace drawerItems.
 */
class HomeActivityDrawerUpdater(private val activity: HomeActivity) {
    /**
     * States that are not ready fall through without touching drawerItems, so the last published
     * list stays visible while loading or after an error.
     */
    fun update(state: UiState<*, *>) {
        if (state.isReady()) {
            // The cast is unchecked, and data that is not a list throws ClassCastException here.
            // Null data becomes an empty list, so no feature key matches and only the sign-in
            // check can add the first two entries.
            @Suppress("UNCHECKED_CAST")
            val features = state.data as List<String>? ?: emptyList()

            // A new list is built on every ready state, so entries from an earlier call never
            // carry over.
            val items = mutableListOf<NavigationActivity.NavItem>()

            // Past Questions
            if (features.contains("pyq") || EGAuth.isUserAuthenticated()) {
                // For example, with features ["syllabus"] and no signed-in user, this entry is
                // skipped but the syllabus entry below is added, and it becomes the first item.
                items.add(
                    NavigationActivity.NavItem(
                        label = activity.getString(R.string.past_questions_title),
                        imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/past_questions.png",
                        badge = null,
                        action = HomeNavigationRunnable(activity, 1)
                    )
                )
            }

            // Syllabus
            if (features.contains("syllabus") || EGAuth.isUserAuthenticated()) {
                items.add(
                    NavigationActivity.NavItem(
                        label = activity.getString(R.string.syllabus),
                        imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/syllabus.png",
                        badge = null,
                        action = HomeActivityRunnable(activity, 1)
                    )
                )
            }

            // Test Series
            items.add(
                NavigationActivity.NavItem(
                    label = activity.getString(R.string.test_series),
                    imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/test.png",
                    badge = null,
                    action = HomeActionRunnable(activity, 2)
                )
            )

            // Saved Questions
            items.add(
                NavigationActivity.NavItem(
                    label = activity.getString(R.string.saved_questions),
                    imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/bookmark.png",
                    badge = null,
                    action = HomeNavigationRunnable(activity, 2)
                )
            )

            // Gift Cards
            if (FirebaseHolder.getDefaultFirebase().isFeatureEnabled("gift_card")) {
                // Both gift card entries are added together or not at all. The flag is read on
                // each update, so a change shows only after the next ready state.
                items.add(
                    NavigationActivity.NavItem(
                        label = "Buy or Manage Gift Cards",
                        imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/giftbox.png",
                        badge = activity.getString(R.string.new_badge),
                        action = HomeShareRunnable(activity, 2)
                    )
                )
                items.add(
                    NavigationActivity.NavItem(
                        label = "Redeem a Gift Card",
                        imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/giftbox-open.png",
                        badge = null,
                        action = HomeActionRunnable(activity, 0)
                    )
                )
            }

            // Settings
            items.add(
                NavigationActivity.NavItem(
                    label = activity.getString(R.string.settings),
                    imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/settings.png",
                    badge = activity.getString(R.string.updated_badge),
                    action = HomeNavigationRunnable(activity, 0)
                )
            )

            // Contribute
            items.add(
                NavigationActivity.NavItem(
                    label = activity.getString(R.string.contribute),
                    imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/collaboration.png",
                    badge = null,
                    action = HomeShareRunnable(activity, 0)
                )
            )

            // Rate Us
            items.add(
                NavigationActivity.NavItem(
                    label = activity.getString(R.string.rate_us),
                    imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/rating.png",
                    badge = null,
                    action = HomeActivityRunnable(activity, 0)
                )
            )

            // Leave Feedback
            items.add(
                NavigationActivity.NavItem(
                    label = activity.getString(R.string.leave_feedback),
                    imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/feedback.png",
                    badge = null,
                    action = HomeActionRunnable(activity, 1)
                )
            )

            // Develop With Us
            items.add(
                NavigationActivity.NavItem(
                    label = activity.getString(R.string.develop_with_us),
                    imageUrl = "https://app-assets.cdn.tellefen.net/fly/@width/image/app-development.png",
                    badge = null,
                    action = HomeShareRunnable(activity, 1)
                )
            )

            // Assigned only after every entry is added, so observers receive the complete list in
            // one step, never a partly built one.
            activity.drawerItems.value = items
        }
    }
}
