/*
 * Sends a PictureUpdateRequest to the profile info update endpoint through EGAuth.api.
 */
package com.tellefen.android.auth.impl

import com.tellefen.android.auth.EGAuth
import authmodels.PictureUpdateRequest

suspend fun updateInfoSuspend(updateRequest: PictureUpdateRequest) = EGAuth.api.updateProfileInfo(
    updateRequest
)
