package com.tellefen.android.core.extensions

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

/*
 * Fragment and link helpers in the plain-function form the kind-switch callbacks
 * (app.ui.callbacks.SwitchingCallback) call them by.
 */

/** [Fragment.navigateUpOrFinish] of [fragment]. */
@JvmName("navigateUpOrFinishOf")
fun navigateUpOrFinish(fragment: Fragment) = fragment.navigateUpOrFinish()

/** Copies every entry of [bundle] onto [builder] as a query parameter ([Uri.Builder.appendBundleAsQuery]). */
@JvmName("appendBundleAsQueryOf")
fun appendBundleAsQuery(builder: Uri.Builder, bundle: Bundle) = builder.appendBundleAsQuery(bundle)

/** Opens [link] in a custom tab from [context] ([android.content.Context.openCustomTab]). */
@JvmName("openCustomTabOf")
fun openCustomTab(context: android.content.Context, link: Uri) = context.openCustomTab(link)
