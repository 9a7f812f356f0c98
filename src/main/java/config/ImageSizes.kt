package config

/** The width, in pixels, at which question images are fetched for offline (strict-mode) use. */
const val IMAGE_WIDTH = 480f
