package com.bumptech.glide

import android.content.Context
import com.tellefen.android.design.GlideModule

/**
 * The class Glide 4 looks up by name (`com.bumptech.glide.GeneratedAppGlideModuleImpl`) to find the
 * app's AppGlideModule; Glide's annotation processor would write it, this build has none.
 * Glide's manifest form only takes the old `module.GlideModule` interface, not an AppGlideModule.
 */
@Suppress("unused")
private class GeneratedAppGlideModuleImpl(context: Context) : GeneratedAppGlideModule() {
    private val appGlideModule = GlideModule()

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        appGlideModule.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        appGlideModule.registerComponents(context, glide, registry)
    }

    override fun isManifestParsingEnabled(): Boolean = appGlideModule.isManifestParsingEnabled
}
