package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.runtime.Composable
import utils.DeviceUtils

/**
 * [DeviceUtils.stringResource] as the analysis composables call it, inside a composition (the
 * member takes the composer explicitly): the string of [id] in the composition's context.
 */
@Composable
fun DeviceUtils.stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
