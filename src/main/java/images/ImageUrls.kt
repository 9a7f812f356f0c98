package images

/**
 * The address of an image served at a given size: the CDN template's `@width` and `@height` parts
 * replaced by the sizes in pixels.
 */
fun sizedImageUrl(width: Int, height: Int, template: String): String =
    template.replace("@width", width.toString()).replace("@height", height.toString())
