package image

/**
 * This image address sized for a [width] by [height] slot (see [ImageUrls.sized]); the sizes are
 * the slot's, rounded to whole pixels.
 */
fun String.toImage(width: Float, height: Float): String? =
    ImageUrls.sized(width.toInt(), height.toInt(), this)
