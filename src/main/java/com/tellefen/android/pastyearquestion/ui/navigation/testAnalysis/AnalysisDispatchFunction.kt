/*
 * Builds and interprets the items of a test analysis list, choosing its behaviour from the kind
 * given at construction. Kind 0 takes a parent ViewGroup and an Int view type, inflates one of
 * three layouts without attaching it, and wraps the root in a binding: type 1 gives a header, type
 * 3 an expanded group card, and any other type a group card with a bar chart. Kinds 1 to 4 compare
 * a filter value in p1 with a field of the PastYearQuestion in p2 and return a Boolean. Kinds 5, 6
 * and the rest return item keys. Both arguments are untyped, so each caller must pass exactly the
 * types its kind casts to, or a ClassCastException is thrown.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.ui.navigation.test.TestNavigationViewModel
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import databinding.ExpandedGroupCardBinding
import databinding.GroupCardBinding
import databinding.HeaderBinding
import J2.NavEntry
import utils.DeviceUtils

// Kind 0 inflates the analysis list items; the other kinds are question filters and item key builders.
class AnalysisDispatchFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result type follows the kind: a view binding, a Boolean, a String, or whatever
     * NavEntry.id plus an Int yields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val container = p1 as ViewGroup
            // A view type that is not an Int fails this cast before anything is inflated.
            val viewType = p2 as Int
            when (viewType) {
                1 -> {
                    // The parent is passed with attachToRoot false, so it only supplies layout
                    // parameters and the list attaches the view itself later.
                    val view = DeviceUtils.layoutInflater(container)
                        .inflate(2131558548, container, false)
                        ?: throw NullPointerException("rootView")
                    // The inflated root must be an AppCompatTextView for this cast to succeed.
                    HeaderBinding(view as AppCompatTextView)
                }
                3 -> {
                    val view = DeviceUtils.layoutInflater(container)
                        .inflate(2131558547, container, false)
                    // Holds the id of the view looked up last, reported when it is missing
                    var missingId = 2131361844
                    // The labelled block returns null at the first child it cannot find and leaves
                    // missingId on that id, so the error below names the exact view that is
                    // missing; the checks run in a fixed order and only the first failure is
                    // reported.
                    val binding = run bind@{
                        // Some ids are only checked and never kept, yet they must still exist or
                        // the whole binding fails.
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? == null) return@bind null
                        missingId = 2131361845
                        val accuracyValue = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131361902
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? == null) return@bind null
                        missingId = 2131361903
                        val attemptsValue = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131361995
                        val correct = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131362034
                        // This check has no cast, so any view type is accepted for this id.
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) == null) return@bind null
                        missingId = 2131362035
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) == null) return@bind null
                        missingId = 2131362036
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) == null) return@bind null
                        missingId = 2131362282
                        val none = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131362377
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? == null) return@bind null
                        missingId = 2131362378
                        val marksValue = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131362489
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? == null) return@bind null
                        missingId = 2131362491
                        val timeValue = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131362495
                        val title = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131362528
                        val button = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as MaterialButton? ?: return@bind null
                        missingId = 2131362547
                        val wrong = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        // The root must be a MaterialCardView, and the arguments must follow the
                        // binding constructor's parameter order.
                        ExpandedGroupCardBinding(
                            view as MaterialCardView,
                            accuracyValue,
                            attemptsValue,
                            correct,
                            none,
                            marksValue,
                            timeValue,
                            title,
                            button,
                            wrong
                        )
                    }
                    // getResourceName turns the failing id into its resource name for the message;
                    // the branch throws instead of returning null, so a caller never receives a
                    // null binding.
                    binding ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                else -> {
                    // Every view type other than 1 and 3, such as 0 or 2, lands here and gets the
                    // chart card.
                    val view = DeviceUtils.layoutInflater(container)
                        .inflate(2131558546, container, false)
                    // Holds the id of the view looked up last, reported when it is missing
                    var missingId = 2131361844
                    val binding = run bind@{
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? == null) return@bind null
                        missingId = 2131361845
                        val accuracyValue = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131361902
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? == null) return@bind null
                        missingId = 2131361903
                        val attemptsValue = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131361914
                        // A child that exists but is not a BarChart throws a ClassCastException
                        // here instead of being reported as missing.
                        val chart = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as BarChart? ?: return@bind null
                        missingId = 2131362034
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) == null) return@bind null
                        missingId = 2131362035
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) == null) return@bind null
                        missingId = 2131362036
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) == null) return@bind null
                        missingId = 2131362377
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? == null) return@bind null
                        missingId = 2131362378
                        val marksValue = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131362489
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? == null) return@bind null
                        missingId = 2131362491
                        val timeValue = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatTextView? ?: return@bind null
                        missingId = 2131362528
                        val button = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as MaterialButton? ?: return@bind null
                        // Unlike the expanded card, this binding carries the chart and has no
                        // title or correct, wrong and none fields.
                        GroupCardBinding(
                            view as MaterialCardView,
                            accuracyValue,
                            attemptsValue,
                            chart,
                            marksValue,
                            timeValue,
                            button
                        )
                    }
                    binding ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
        }
        // Equality with a nullable filter means a null filter matches only a question whose type
        // is also null.
        1 -> (p1 as QuestionType?) == (p2 as PastYearQuestion).type
        // Kinds 2 and 3 do the same chapter comparison.
        2 -> (p1 as String?) == (p2 as PastYearQuestion).chapter
        3 -> (p1 as String?) == (p2 as PastYearQuestion).chapter
        4 -> (p1 as String?) == (p2 as PastYearQuestion).topic
        // Only the section title is used as the key; p1 is not read.
        5 -> (p2 as TestStructure.TestSection).title
        // A group titled "Physics" at index 2 gives the key "Physics-2".
        6 -> "${(p2 as TestNavigationViewModel.QuestionGroup).title}-${p1 as Int}"
        else -> (p2 as NavEntry).id + (p1 as Int)
    }
}
