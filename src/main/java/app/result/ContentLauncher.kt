package app.result

import androidx.activity.result.ActivityResultLauncher

/** The launcher of a "get content" picker, started with the MIME type to pick (an image type, say). */
typealias ContentLauncher = ActivityResultLauncher<String>
