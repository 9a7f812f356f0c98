package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import com.tellefen.android.core.mixed.HtmlPageBuilder
import com.tellefen.android.design.views.HtmlWebView

// The page template's members under the names the bookmark preview's page builder
// (PrepareQuestionSuspendLambda) calls them by.

/** The page's extra stylesheets. */
val HtmlPageBuilder.cssFiles: MutableSet<String>
    get() = stylesheets

/** The page's extra scripts. */
val HtmlPageBuilder.jsFiles: MutableSet<String>
    get() = scripts

/** The page's background colour (an ARGB int; the page writes it as "#RRGGBB"). */
var HtmlPageBuilder.backgroundColorHex: Int
    get() = backgroundColor
    set(value) {
        backgroundColor = value
    }

/** Puts [html] in the page's body. */
fun HtmlPageBuilder.setContent(html: String) {
    body = html
}

/** Loads the template's page into the view. */
fun HtmlWebView.render() = loadTemplate()
