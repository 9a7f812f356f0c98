/*
 * Fetches notices for a space, sending a default SpaceNoticeBody when the caller passes none,
 * because the endpoint requires a body.
 */
package com.tellefen.android.core.services.app

import models.SpaceNotice
import models.SpaceNoticeBody
import responses.ListResponse

suspend fun SpaceNoticesRequestCoroutine(
    id: String,
    body: SpaceNoticeBody? = null,
): ListResponse<SpaceNotice> = EGAppService.api.fetchSpaceNotices(id, body ?: SpaceNoticeBody())
