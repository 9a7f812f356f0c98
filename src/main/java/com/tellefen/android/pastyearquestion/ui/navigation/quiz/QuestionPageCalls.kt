package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.design.views.HtmlWebView
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Builds the page of [question] and shows it in a new web view of [fragment]'s question page,
 * with the script bridge that the page calls as "Android". A question shown for the first time
 * becomes SEEN.
 */
suspend fun QuestionHtmlBuilder.prepareQuestion(
    fragment: QuestionFragment,
    isDarkTheme: Boolean,
    question: PastYearQuestion,
) {
    val html = build()
    // The page may be gone by the time the HTML is built.
    if (!currentCoroutineContext().isActive || fragment.view == null) return
    val container = fragment.requireView().findViewById<FrameLayout>(R.id.web_view_container) ?: return

    val webView = HtmlWebView.Factory.create(fragment.requireContext().applicationContext)
    webView.template.stylesheets.add("file:///android_asset/css/question.css")
    webView.template.scripts.add("file:///android_asset/js/question.js")
    webView.template.isDarkTheme = isDarkTheme
    webView.template.backgroundColor = if (isDarkTheme) Color.parseColor("#121212") else Color.parseColor("#f1f1f1")
    if (isDarkTheme) webView.template.textColor = Color.WHITE
    webView.setBackgroundColor(Color.TRANSPARENT)

    val bridge = QuestionJSInterface(fragment, webView, question, language, null, this)
    bridge.onLoadedListener = object : QuestionJSInterface.OnLoadedListener {
        override fun onLoaded() {
            fragment.view?.findViewById<android.view.View>(R.id.progress)?.isVisible = false
        }
    }
    if (question.userState.state == QuestionState.NOT_SEEN) {
        question.userState.state = QuestionState.SEEN
    }
    webView.addJavascriptInterface(bridge, "Android")
    webView.template.body = html
    webView.loadTemplate()

    fragment.questionHtmlView = bridge
    fragment.questionWebView = webView
    container.addView(
        webView,
        0,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
}
