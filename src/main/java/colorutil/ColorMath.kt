package colorutil

/** The colour helpers under the name the date-of-birth screen calls them by (luminance of a packed colour). */
typealias ColorMath = graphics.ColorUtils
