package app.result

import androidx.activity.result.ActivityResultLauncher

/** The launcher of a "get content" picker, started with the MIME type to pick (e.g. "image/*"). */
typealias ContentLauncher = ActivityResultLauncher<String>
