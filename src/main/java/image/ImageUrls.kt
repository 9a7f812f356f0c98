package image

/**
 * Image addresses sized for where they are drawn: the image CDN's addresses carry `@width` (and
 * may carry `@height`) placeholders, which take the size in pixels; any other address is used as
 * it is.
 */
object ImageUrls {
    @JvmStatic
    fun sized(width: Int, height: Int, url: String?): String? =
        url?.replace("@width", width.toString())?.replace("@height", height.toString())
}
