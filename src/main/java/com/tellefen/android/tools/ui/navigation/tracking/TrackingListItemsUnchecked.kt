package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.runtime.State
import exam.content.Subject
import progress.SubjectProgress

/**
 * [TrackingListItems] as the kind-switch list builder (ProfileComposeLambda case 6) makes it: the
 * subjects and their progress state as it holds them, unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun TrackingListItems(items: List<*>, fragment: TrackingHomeFragment, trackingData: State<*>): TrackingListItems =
    TrackingListItems(items as List<Subject>, fragment, trackingData as State<List<SubjectProgress>>)
