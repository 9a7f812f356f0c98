package com.tellefen.android.design.compose

import androidx.compose.runtime.Composable
import models.SpaceNotice as Notice

/** The notices (banners) of the given app spaces, loaded once for this composition. */
@Composable
fun getBanners(spaces: Array<String>): List<Notice> = rememberAppSpaceNotice(*spaces)
