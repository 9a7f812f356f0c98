/*
 * Shows a syllabus fetched from a remote API for an id taken from the fragment arguments. The
 * fragment binds its layout by hand and asks its ViewModel to fetch once the view has been posted.
 * It then collects the ViewModel's state flow. Indicator visibility follows the state. A state
 * passing q_2.E has its content turned into views, and one passing q_2.A shows an error dialog
 * whose callback fetches again. Headings become styled text and groups become cards of wrapped
 * chips, all appended to one vertical LinearLayout on staggered delays.
 */
package com.tellefen.android.syllabus.ui.navigation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material.pullrefresh.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.dpToPx
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.lazyViewModel
import com.tellefen.android.syllabus.R
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.nex3z.flowlayout.FlowLayout
import databinding.SyllabusBinding
import html.HtmlFormatter
import kotlinx.coroutines.flow.collectLatest
import model.HeadingItem
import model.SyllabusContent
import model.SyllabusGroup
import model.SyllabusItem
import remote.RemoteSource
import java.util.Locale

class SyllabusViewFragment : Fragment(R.layout.syllabus) {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives view
     * recreation. The dedup state in fetchSyllabus therefore persists across views.
     */
    internal val viewModel by viewModels<SyllabusViewModel>()
    /**
     * Non-null only between onViewCreated and onDestroyView. Delayed renders read it when they
     * run, so a render that fires after the view is destroyed adds nothing.
     */
    private var binding: SyllabusBinding? = null
    /**
     * Holds the last content instance turned into views. It is compared by identity so that a
     * re-emission of the same object does not append a second copy of every view.
     */
    private var renderedContent: SyllabusContent? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        renderedContent = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds by hand. A missing view fails fast with an exception naming the resource.
        val layout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout))
        val indicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.indicator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.indicator))
        // The cast assumes the layout root is a ConstraintLayout; any other root throws
        // ClassCastException here.
        binding =
            SyllabusBinding(view as ConstraintLayout, layout, indicator)

        repeatOnStarted(viewLifecycleOwner) {
            viewModel.syllabusState.stateFlow.collectLatest { state ->
                binding?.indicator?.isVisible = q_2.D(state.state)
                // The code assumes data is non-null whenever this branch is taken; otherwise the
                // !! below throws.
                if (q_2.E(state.state)) {
                    val context = requireContext()
                    val content = state.data!!
                    // Clearing renderedContent in onDestroyView means a recreated view renders the
                    // same content again into its new, empty layout.
                    if (content === renderedContent) return@collectLatest
                    renderedContent = content

                    // Headings first, then groups, each added 100 ms after the previous one
                    content.headings?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, heading ->
                        binding?.root?.postDelayed({
                            renderHeading(context, heading)
                        }, 100L * (index + 1))
                    }

                    // Groups are offset by the heading count, so they always follow the headings.
                    // With 2 headings and 3 groups, the headings run at 100 and 200 ms and the
                    // groups at 300, 400 and 500 ms. With no headings, groups start at 100 ms.
                    content.groups?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, group ->
                        binding?.root?.postDelayed({
                            renderSyllabus(context, group)
                        }, 100L * (content.headings.orEmpty().size + index + 1))
                    }
                }
                else if (q_2.A(state.state)) {
                    // The presenter is resolved lazily, so the dialog is only created the first
                    // time an error state arrives.
                    errorPresenter.value.show()
                }
            }
        }

        // Posting defers the fetch until after onViewCreated returns. The collector is set up
        // first, so the resulting states reach it.
        view.post {
            viewModel.fetchSyllabus(id = SyllabusViewFragmentArgs.fromBundle(requireArguments()).viewId)
        }
    }

    /**
     * Size flags are checked in order, isLarge before isSmall. A heading with both flags gets the
     * large 16 dp padding and Subheader style; one with neither gets 12 dp and Header.
     */
    private fun renderHeading(context: Context, content: HeadingItem) {
        binding?.layout?.run {
            addView(AppCompatTextView(context).apply {
                text = HtmlFormatter.format(content.text)
                when {
                    content.isLarge -> {
                        val value = 16.dpToPx()
                        setPadding(value, value, value, value)
                        TextViewCompat.setTextAppearance(this, R.style.TextStyle_Subheader)
                    }
                    content.isSmall -> {
                        val value = 8.dpToPx()
                        setPadding(value, value, value, value)
                        TextViewCompat.setTextAppearance(this, R.style.TextStyle_Title)
                    }
                    else -> {
                        val value = 12.dpToPx()
                        setPadding(value, value, value, value)
                        TextViewCompat.setTextAppearance(this, R.style.TextStyle_Header)
                    }
                }
                when {
                    // Alignment follows the same precedence: centre wins over end, and start is
                    // the fallback.
                    content.isCenter -> gravity = Gravity.CENTER
                    content.isEnd -> gravity = Gravity.END
                    else -> gravity = Gravity.START
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Builds one card per group. Inside is a vertical LinearLayout with a tinted title row, then
     * one FlowLayout per block of items, with a 1 dp divider between blocks. Each item becomes a
     * rounded chip showing its text, plus a tags section when it has tags.
     */
    private fun renderSyllabus(context: Context, group: SyllabusGroup) {
        binding?.layout?.apply {
            addView(MaterialCardView(context).apply {
                useCompatPadding = true
                cardElevation = 4.dpToPx().toFloat()
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(AppCompatTextView(context).apply {
                        val value = 16.dpToPx()
                        setPadding(value, value, value, value)
                        TextViewCompat.setTextAppearance(this, R.style.TextStyle_Header)
                        text = HtmlFormatter.format(group.title)
                        // Both gradient stops are the same translucent colour, so the title gets a
                        // flat tint rather than a visible gradient.
                        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                            Color.argb(20, 40, 116, 240),
                            Color.argb(20, 40, 116, 240)
                        ))
                        setTextColor(Color.parseColor("#2874f0"))
                    }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    // An item with an empty text or the text "BREAK" starts a new block
                    val listItems = mutableListOf<MutableList<SyllabusItem?>>(mutableListOf())
                    // Null items and items with null text also take the else branch, so they end a
                    // block just like a break marker. Example: A, B, empty, C, "break", "BREAK", D
                    // yields blocks [A,B], [C], [], [D].
                    group.items.forEach { content ->
                        if (!content?.text.isNullOrEmpty() && content?.text?.uppercase(Locale.ROOT) != "BREAK") {
                            listItems.last().add(content)
                        } else {
                            listItems.add(mutableListOf())
                        }
                    }
                    // Empty blocks are dropped before indexing. Dividers therefore appear only
                    // between visible blocks, and a leading break never produces a divider at the
                    // top. The example above gives 3 blocks and 2 dividers.
                    listItems.filter { it.isNotEmpty() }.forEachIndexed { index, items ->
                        if (index != 0) {
                            addView(View(context).apply {
                                setBackgroundColor(ContextCompat.getColor(context, R.color.color_divider))
                            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dpToPx()))
                        }
                        addView(FlowLayout(context).apply {
                            childSpacing = 6.dpToPx()
                            rowSpacing = 6f
                            setPadding(16.dpToPx(), 16.dpToPx(), 16.dpToPx(), 16.dpToPx())
                            items.forEach { content ->
                                addView(LinearLayout(context).apply {
                                    orientation = LinearLayout.VERTICAL
                                    background = GradientDrawable().apply {
                                        cornerRadius = 20f
                                        setStroke(1.dpToPx(), ContextCompat.getColor(context, R.color.color_divider))
                                    }
                                    addView(AppCompatTextView(context).apply {
                                        TextViewCompat.setTextAppearance(this, R.style.TextStyle_Body1)
                                        setPadding(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx())
                                        // Items reaching this point always have non-empty text,
                                        // since only those were added to a block.
                                        text = content?.text?.let { HtmlFormatter.format(it) }
                                    })
                                    // Returning from apply ends this chip's setup early. Items
                                    // without tags show only their text line.
                                    val tags = content?.tags.orEmpty().takeIf { it.isNotEmpty() } ?: return@apply
                                    addView(AppCompatTextView(context).apply {
                                        text = context.getString(R.string.syllabus_tags)
                                        8.dpToPx().let { setPadding(it, it, it, it) }
                                        gravity = Gravity.CENTER
                                        TextViewCompat.setTextAppearance(this, R.style.TextStyle_Body2)
                                    })
                                    addView(FlowLayout(context).apply {
                                        childSpacing = 4.dpToPx()
                                        rowSpacing = 4f
                                        4.dpToPx().let { setPadding(it, it, it, it) }
                                        // Each tag becomes its own small rounded chip, wrapped by
                                        // the nested FlowLayout with 4 dp spacing.
                                        tags.forEach { content ->
                                            addView(AppCompatTextView(context).apply {
                                                text = HtmlFormatter.format(content)
                                                background = GradientDrawable().apply {
                                                    cornerRadius = 20f
                                                    setStroke(1.dpToPx(), ContextCompat.getColor(context, R.color.color_divider))
                                                }
                                                TextViewCompat.setTextAppearance(this, R.style.TextStyle_Caption)
                                                setPadding(8.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
                                            })
                                        }
                                    })
                                })
                            }
                        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * The dialog builder's callback re-requests the syllabus using the same viewId argument as the
     * initial fetch.
     */
    private val errorPresenter = lazyViewModel(this, DesignDialog.Builder(7103) {
        viewModel.fetchSyllabus(id = SyllabusViewFragmentArgs.fromBundle(requireArguments()).viewId)
    })

    /**
     * Owns the load and remembers the last requested id. This lets repeated calls from new views
     * or retries skip work that already succeeded.
     */
    class SyllabusViewModel : ViewModel() {
        // Compared against each requested id so that a call with a different id always starts a
        // new load.
        private var currentId: String? = null
        // The loader reads the id from the args bundle under the key "id" and requires it to be
        // non-null; a missing or null id throws before the API call.
        val syllabusState = ResultViewModel<SyllabusContent> { _, args -> RemoteSource.api.getSyllabus(id = args.getString("id")!!) }

        fun fetchSyllabus(id: String?) {
            // A syllabus that has already loaded for this id is not fetched again
            if (q_2.E(syllabusState.stateFlow.value.state) && currentId == id) return
            // Reached when the state does not pass q_2.E or the id differs. Example: after "a" has
            // loaded, another "a" returns early, while "b" updates currentId and launches a new
            // load.
            currentId = id
            // The id travels to the loader inside a bundle under the key "id", matching what the
            // syllabusState lambda reads.
            syllabusState.launchLoad(viewModelScope, bundleOf("id" to id))
        }
    }

}
