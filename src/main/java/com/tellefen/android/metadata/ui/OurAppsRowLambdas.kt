package com.tellefen.android.metadata.ui

/** The key of a row's app card: the app's package id, unique in the catalogue. */
class AppItemKeyLambda(private val apps: List<OurAppsFragment.App>) : (Int) -> Any {
    override fun invoke(index: Int): Any = apps[index].id
}

/** Turns a row index into its app's content type through [contentType]. */
class AppItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val apps: List<OurAppsFragment.App>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(apps[index])
}

/** Content type of the app cards: null for every app (one type for the whole row). */
object AppItemNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
