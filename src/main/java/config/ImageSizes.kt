package config

/** The width, in pixels, at which question images are fetched for offline (strict-mode) use. */
const val FONT_SIZE_VALUE = 480f
