package com.tellefen.android.design.compose

import androidx.compose.runtime.Composable

/** The notices of the given app spaces ([AppSpaceNotice]) under the name their restart callback (auth's PhoneVerificationComposableLambda) calls. */
@Composable
fun OptionGroup(vararg spaceId: String, keyValuePairs: Map<String, String>?, openWithInAppNavigation: Boolean) =
    AppSpaceNotice(*spaceId, keyValuePairs = keyValuePairs, openWithInAppNavigation = openWithInAppNavigation)
