/*
 * Shows a chapter's topics in a Compose view wrapped in MdcTheme, with content drawn by
 * ChapterTopicsContent2 over this fragment. A fragment-scoped view model holds a ResultViewModel
 * whose loader calls MetadataApi.chapterTopics. onViewCreated starts that load with the "metaId"
 * argument after onCreateView has built the view. TopicItem registers a restart block for each
 * topic.
 */
package com.tellefen.android.metadata.ui.common

import android.os.Bundle
import composehelpers.s
import composehelpers.w
import composehelpers.W
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.j_2
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.metadata.MetadataApi
import exam.content.ChapterTopic

open class ChapterTopicsFragment: Fragment() {

    class TopicsViewModel : ViewModel() {

        /**
         * Loader reads "id" from the bundle given to load and requires it to be non-null. It reads
         * "from" with a default of "pq", and the load in onViewCreated passes only "id", so "pq"
         * is used there.
         */
        val topics = ResultViewModel<List<ChapterTopic>>(scope = { _, bundle ->
            val id = bundle.getString("id")!!
            val from: String = bundle.getString("from", "pq")
            MetadataApi.chapterTopics(id, from)
        })
    }

    val viewModel: TopicsViewModel by viewModels()

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        // Composition is disposed when the view tree lifecycle is destroyed, not when the view
        // detaches.
        composeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent(composehelpers.ComposerCalls.slot(androidx.compose.runtime.internal.composableLambdaInstance(1126110956, true, { composer: j_2, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composehelpers.ComposerCalls.run(composer) { com.google.accompanist.themeadapter.material.MdcTheme(
                    content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, 1466857564, ChapterTopicsContent2(this@ChapterTopicsFragment)))
                ) }
            }
        })))
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val scope = viewModel.viewModelScope
        // Arguments must exist, or requireArguments throws; a missing "metaId" key gives null,
        // which the loader's non-null assertion then rejects.
        val metaId = requireArguments().getString("metaId")
        // Load runs in viewModelScope, so the work is tied to the view model rather than to this
        // view.
        model.topics.load(scope, bundleOf("id" to metaId))
    }

    // Restartable group with an empty body; recomposition re-enters through the scope's block.
    open fun TopicItem(topic: ChapterTopic, composer: j_2, changed: Int) {
        val restartComposer = composer.startRestartGroup(465344767)
        if ((changed and 1) == 0 && restartComposer.s()) {
            restartComposer.w()
        }
        val scope = restartComposer.W()
        if (scope != null) {
            @Suppress("UNCHECKED_CAST") scope.updateScope(ChapterTopicsContent(this, topic, changed) as (j_2, Int) -> Unit)
        }
    }

}
