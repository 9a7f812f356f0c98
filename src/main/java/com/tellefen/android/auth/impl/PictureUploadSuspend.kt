/*
 * Uploads an image file through EGAuth.api as a multipart form part named picture, with the WebP
 * media type.
 */
package com.tellefen.android.auth.impl

import com.tellefen.android.auth.EGAuth
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The file's own name is not sent; the part always carries a fixed filename.
 */
suspend fun pictureUploadSuspend(file: File) = EGAuth.api.updateProfilePicture(
    MultipartBody.Part.createFormData(
        "picture",
        "profile_pic.webp", file.asRequestBody("image/webp".toMediaType())
    )
)
