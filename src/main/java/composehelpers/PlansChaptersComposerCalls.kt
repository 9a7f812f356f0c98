package composehelpers

import androidx.compose.runtime.Composer

/** Composer.changed(Boolean) under its minified name, as the chapters screen calls it. */
fun Composer.c(value: Boolean): Boolean = changed(value)
