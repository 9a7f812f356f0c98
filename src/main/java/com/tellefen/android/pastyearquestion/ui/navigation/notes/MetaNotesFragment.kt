/*
 * Shows the notes on past year questions as a list of expandable cards in a Compose view that a
 * fragment hosts. When the fragment is created, it asks NotesViewModel to load the list, passing
 * the "id" argument in a bundle. The loader fetches the note questions and turns each question's
 * HTML content into plain text before the list is published as UI state. Each card shows a title,
 * and a toggle row reveals or hides the note body. Dialogs handle editing and removal, and a
 * RefreshNoteEvent from EventBus republishes the list, but only while the fragment is resumed.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.navigation.test.QuestionFragment.RefreshNoteEvent
import com.google.accompanist.themeadapter.material.MdcTheme
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jsoup.Jsoup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.tellefen.android.pastyearquestion.ui.dialogs.AddOrUpdateNoteDialog
import app.question.Question
import api.ApiClient

internal class MetaNotesFragment : Fragment() {

    /**
     * viewModels() scopes this view model to the fragment, so the loaded list survives
     * configuration changes while the fragment instance is kept.
     */
    val viewModel: NotesViewModel by viewModels()

    internal class NotesViewModel : ViewModel() {
        // The scope lambda runs on each load with the input bundle and returns the list that
        // becomes the success state. It reads "id" and uses an empty string when the key is
        // absent.
        val notes: ResultViewModel<List<PastYearQuestion>> =
            ResultViewModel(
                scope = { _, input ->
                    val id = input.getString("id","")

                    val paper = PastQuestionService.AnswerSubmitter.getNoteQuestions(id)
                    val paperQuestions = paper.map { exam ->
                        exam.questions.forEach { entry ->
                            val text = Jsoup.parse(entry.value.content ?: "").wholeText().trim()
                            // Drop one line break from every run of line breaks
                            val cleanText = text.replace("(\n*)\n".toRegex(), "$1")
                            // For example, "a\n\n\nb" becomes "a\n\nb" and "a\nb" becomes "ab",
                            // because the captured group keeps all but the last break of each run.
                            entry.value.content = cleanText
                        }
                        exam
                    }
                    return@ResultViewModel paperQuestions
                }
            )

        fun removeNote(question: Question) {
            // Keeps every loaded item that is not equal to the given question and publishes what
            // remains as success. If nothing has loaded yet, an empty list is published.
            val paperQuestions = notes.stateFlow.value.data?.filter { it != question } ?: emptyList()
            notes.setState(UiState.success(paperQuestions))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // This runs in onCreate, so a recreated fragment loads again even when the view model
            // is kept. Because the load uses viewModelScope, it is cancelled only when the view
            // model is cleared.
            notes.load(this.viewModelScope,Bundle().apply {
                // A missing "id" argument falls through as an empty string to getNoteQuestions.
                putString("id",arguments?.getString("id","")?: "")
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    NotesListContent(this@MetaNotesFragment)
                }
            }
        }
    }

    /** A note's card ([renderNote]) under the name the decompiled restart callback ([NotesComposeLambda] kind 0) calls. */
    @Composable
    fun DatabaseNoteItem(question: PastYearQuestion) = renderNote(question)

    @Composable
    fun renderNote(question: PastYearQuestion) {

        Surface(
            Modifier.fillMaxWidth(1f)
        ) {
            Column(Modifier.fillMaxWidth(1f)) {
                ThemedContainer(
                    content = {
                        NotesTitleText(question)
                    }
                )
                // Each card has its own expanded flag, and rememberSaveable keeps it across
                // recreation. Despite its name, the flag shows the note body and opens no dialog.
                var isDialogVisible by rememberSaveable {
                    mutableStateOf(false)
                }
                Divider()
                // Expanding animates the arrow from 0 to 180 degrees, so it points up while the
                // body is shown.
                val iconRotation by animateFloatAsState(
                    if (isDialogVisible) 180f else 0f,
                    label = "Icon Animation"
                )
                // Header row toggles the note body and rotates the arrow
                Row(
                    Modifier
                        .fillMaxWidth(1f)
                        .clickable { isDialogVisible = !isDialogVisible }
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text and the icon share this tint, which switches between two color
                    // resources as the card opens or closes.
                    val tint = colorResource(if (isDialogVisible) 2131100575 else 2131100378)
                    Text(
                        text = (if (isDialogVisible) "Hide" else "View") + " Note",
                        modifier = Modifier.weight(1f, true),
                        color = tint,
                        fontWeight = FontWeight.SemiBold
                    )
                    Icon(
                        Icons.Filled.KeyboardArrowDown,
                        "View Note",
                        Modifier.rotate(iconRotation),
                        tint
                    )
                }
                // The note body is composed only while the card is expanded, and it animates in
                // and out.
                AnimatedVisibility(visible = isDialogVisible) {
                    NotesAnimatedContent(question, this@MetaNotesFragment)
                }
            }
        }
      
    }

    /** Opens the note sheet on [note]'s question to edit the note. */
    fun openNoteEditor(note: PastYearQuestion) {
        // The dialog gets the note through its question property and is shown in the child
        // fragment manager with the tag "note".
        AddOrUpdateNoteDialog().apply { question = note }.show(childFragmentManager, "note")
    }

    /** Asks before removing [note]'s note; removing it updates the list (see [RemoveNoteCoroutine]). */
    fun confirmRemoveNote(note: PastYearQuestion) {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage("Remove this note?")
            .setPositiveButton("Remove") { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch { RemoveNoteCoroutine(note, this@MetaNotesFragment).removeNote(this) }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    override fun onResume() {
        super.onResume()
        // This registration is paired with the unregister call in onPause, so events arrive only
        // while the fragment is resumed. A non-sticky event posted while the fragment is paused is
        // not delivered here.
        EventBus.getDefault().register(this)

    }
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRefreshNote(event: RefreshNoteEvent) {
        viewModel.apply {
            // Republishes the current list as a fresh copy (each question copied, so a row given
            // the edited question draws its new note rather than being skipped as unchanged).
            // If nothing has loaded, it publishes an empty list.
            val paperQuestions = notes.stateFlow.value.data?.map { ApiClient.gson.fromJson(ApiClient.gson.toJson(it), PastYearQuestion::class.java) } ?: emptyList()
            notes.setState(UiState.success(paperQuestions))
        }
    }

}
