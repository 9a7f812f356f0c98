/*
 * Shows one theory note and a side drawer of note navigation, both driven by one ViewModel that
 * survives view recreation. onCreate reads the launch arguments and either asks getResults for the
 * navigation data or reloads the stored note id. ViewModel.loadNote runs off the main thread: it
 * posts loading, formats each theory section, sets the previous and next ids, refreshes the
 * drawer's enabled flags and posts the result or a ServiceException. While resumed, the fragment
 * takes ChangeNoteEvent from the default EventBus and loads that note. WebBridge exposes page
 * callbacks, and loadListener hands the page-loaded signal back to the UI thread.
 */
package com.tellefen.android.theory.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.keys.NavigationHelper
import app.settings.HtmlFormat
import app.tasks.FragmentRunnable
import app.ui.callbacks.SwitchingCallback
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.navigateUpOrFinish
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.DialogSpec
import com.tellefen.android.design.views.designDialog
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction
import com.tellefen.android.tests.ui.dialogs.DialogAction
import com.tellefen.android.theory.R
import com.tellefen.android.theory.TheoryService
import com.tellefen.android.theory.models.Note
import com.tellefen.android.theory.models.NoteNavItem
import com.google.accompanist.themeadapter.material.MdcTheme
import config.ExamConfig.DefaultSettings
import databinding.ViewNotesBinding
import handlers.MenuItemHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ViewNotesFragment : Fragment() {
    /**
     * The fragment is its own store owner, so the ViewModel is scoped to this fragment. Lazy
     * without locking assumes access only from the main thread.
     */
    private val owner by lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
    /**
     * A Fragment implements HasDefaultViewModelProviderFactory, so the owner's own factory and
     * creation extras are the branch taken here.
     */
    private val viewModelLazy = ViewModelLazy(
        ViewModel::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    )
    /**
     * Created on first read, which is normally loadArguments during onCreate.
     */
    val viewModel: ViewModel get() = viewModelLazy.value

    internal var binding: ViewNotesBinding? = null

    internal val delegate = designDialog(
        this,
        DialogSpec.Custom(7103, ProfileCallbackDispatcher(22, this)),
        DispatchingAction(13, this)
    )

    /**
     * Delivered on the main thread, and only between onResume and onPause, because registration is
     * limited to that span.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNoteEvent(event: ChangeNoteEvent) {
        binding?.drawerLayout?.closeDrawer(GravityCompat.END)
        // isFirst is false, so loadNote also refreshes the drawer's enabled flags for the new
        // note.
        viewModel.loadNote(event.noteId, false)
    }

    /**
     * Requires exam, subject and chapter; without them the screen leaves. Country and exam group
     * fall back to DefaultSettings when absent.
     */
    internal fun loadArguments() {
        arguments?.let { args ->
            val country = args.getString("country", DefaultSettings.country)
            val examGroup = args.getString("exam_group", DefaultSettings.examGroup)
            val exam = args.getString("exam")
            val subject = args.getString("subject")
            val chapter = args.getString("chapter")
            // Stored before the branch below so that the else path can reload it after recreation.
            args.getString("note_id")?.let {
                viewModel.currentNoteId = it
            }
            if (exam != null && subject != null && chapter != null) {
                // Bundle.getString with a default returns that default for a missing key, and the
                // asserts let both values pass to getResults as non-null.
                country!!
                examGroup!!
                // Navigation data is requested only for an INITIALIZED state or when q_2.A accepts
                // the state. Otherwise the retained ViewModel already holds it, so only the note
                // is reloaded.
                if (viewModel.navItemsState.value?.state == com.tellefen.android.core.ui.ViewState.INITIALIZED ||
                    q_2.A(viewModel.navItemsState.value?.state)
                ) {
                    // Launched in viewModelScope, so the request outlives this fragment's view and
                    // ends when the ViewModel is cleared.
                    viewModel.viewModelScope.launch {
                        getResults(viewModel, country, examGroup, exam, subject, chapter)
                    }
                } else {
                    viewModel.currentNoteId?.let {
                        viewModel.loadNote(it, false)
                    }
                }
            } else {
                navigateUpOrFinish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadArguments()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the same instance is never registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later use of binding goes through a null check, so callbacks that arrive after the
        // view is gone do nothing.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = ViewNotesBinding.inflate(inflater, container, false)
        binding = root
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // requireArguments throws if the fragment has no arguments. A missing title shows as
            // empty.
            it.toolbar.title = requireArguments().getString("title", "")
        }
        // Bound to the view lifecycle, so the observer is removed with the view and re-added when
        // the view is recreated.
        viewModel.noteState.observe(viewLifecycleOwner, SwitchingCallback(28, this))
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first closes an open end drawer. Only a second press navigates up.
                    if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
                        binding?.drawerLayout?.closeDrawer(GravityCompat.END)
                    } else NavigationHelper.findNavController(this@ViewNotesFragment).navigateUp()
                }
            })
        binding?.let {
            val progress = DrawerArrowDrawable(requireContext())
            // At progress 1 the DrawerArrowDrawable is drawn as a back arrow rather than the
            // three-line icon.
            progress.setProgress(1f)
            progress.color = -0x1

            it.toolbar.navigationIcon = progress
        }
        // Cleared first so that a recreated view does not show the menu items twice.
        binding?.toolbar?.menu?.clear()
        binding?.toolbar?.inflateMenu(R.menu.view_notes_menu)
        binding?.toolbar?.setOnMenuItemClickListener(MenuItemHandler(9, this))
        binding?.toolbar?.setNavigationOnClickListener(NotesClickHandler(this, 0))
    }

    /**
     * The flags are Compose state, so drawer rows recompose when loadNote changes isEnabled.
     */
    data class NavItem(
        val isEnabled: MutableState<Boolean> = mutableStateOf(false),
        val isExpanded: MutableState<Boolean> = mutableStateOf(false),
        val model: NoteNavItem
    )

    /**
     * Holds the current, previous and next note ids plus the drawer and note states. It outlives
     * the fragment's view and is shared with NavFragment.
     */
    class ViewModel : androidx.lifecycle.ViewModel() {
        var previousNoteId: String? = null
        var nextNoteId: String? = null
        var currentNoteId: String? = null
        val navItemsState =
            MutableLiveData<UiState<List<NavItem>, ServiceException>>(UiState.StateFactory.initialized())
        val noteState = MutableLiveData<UiState<Note?, ServiceException>>(UiState.StateFactory.initialized())

        /**
         * loadNote reads this list to find neighbours. If the note is missing, indexOfFirst gives
         * -1: previous is getOrNull(-2), which is null, and next is the first item.
         */
        val navItems = mutableListOf<NoteNavItem>()
        val languageCode = MutableLiveData("en")
        private var loadJob: Job? = null

        /**
         * Runs on Dispatchers.Default, so the states are updated with postValue rather than value.
         */
        fun loadNote(noteId: String, isFirst: Boolean) {
            // Only the newest request may finish. The earlier job is cancelled before the new one
            // starts.
            loadJob?.cancel()
            loadJob = viewModelScope.launch(Dispatchers.Default) {
                noteState.postValue(UiState.StateFactory.loading())
                try {
                    // A null from getById yields a success with a null note, not an error.
                    val note = TheoryService.bookAdapter.getById(noteId)?.let { note ->
                        val theory = note.theory.toMutableMap()
                        // Only values of keys that already exist are replaced, so the key set
                        // stays the same during iteration.
                        for (entry in theory.entries) {
                            // Content "A[ad_space_2]B" splits into "A" and "B". Each piece goes
                            // through QuizNavLambda(22), is joined with a newline and is passed to
                            // HtmlFormat.format. Text without the marker stays one piece.
                            theory[entry.key] = entry.value.copy(
                                content = HtmlFormat.format(
                                    entry.value.content.split("[ad_space_2]")
                                        .joinToString(
                                            separator = "\n",
                                            transform = QuizNavLambda(22) as (String) -> CharSequence
                                        )
                                )
                            )
                        }
                        // toMutableMap already made a new map, so the original note's theory map
                        // is left unchanged.
                        note.copy(theory = theory)
                    }
                    // A newer load cancels this one; stop before its result replaces the newer one.
                    ensureActive()
                    currentNoteId = noteId
                    val noteNavIndex = navItems.indexOfFirst { it.noteId == noteId }
                    // For a note at index 3, previous is index 2 and next is index 4. Both ends
                    // give null.
                    previousNoteId = navItems.getOrNull(noteNavIndex - 1)?.noteId
                    nextNoteId = navItems.getOrNull(noteNavIndex + 1)?.noteId
                    if (!isFirst) {
                        // A row is enabled when it is the note itself or has a sub-item with that
                        // id. Re-posting the same list lets observers receive the update.
                        navItemsState.value?.data?.let { navItems ->
                            navItems.forEach {
                                it.isEnabled.value = it.model.noteId == noteId ||
                                        it.model.items?.firstOrNull {
                                            it.noteId == noteId
                                        } != null
                            }
                            navItemsState.postValue(UiState.StateFactory.success(navItems))
                        }
                    }

                    noteState.postValue(UiState.StateFactory.success(note))
                } catch (e: ServiceException) {
                    noteState.postValue(UiState.StateFactory.error(e))
                }
            }
        }
    }

    class NavFragment : Fragment() {
        /**
         * The store owner comes from DialogAction(6, this), so the ViewModel resolved here is not
         * scoped to this fragment.
         */
        private val owner by lazy(LazyThreadSafetyMode.NONE) { DialogAction(6, this).invoke() as ViewModelStoreOwner }
        private val viewModelLazy = ViewModelLazy(
            ViewModel::class,
            storeProducer = { owner.viewModelStore },
            factoryProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        )
        /** The viewer's view model, shared with the viewer through [owner]. */
        val viewModel: ViewModel get() = viewModelLazy.value
        /** The same view model, resolved only when first read (the drawer's sub-note rows read it on a tap). */
        val navigation: Lazy<ViewModel> get() = viewModelLazy

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return ComposeView(requireContext()).apply {
                // The assertion throws if the theme does not resolve colorSurface.
                setBackgroundColor(context.resolveThemeColor(R.attr.colorSurface)!!)
                // The composition is disposed when the view tree's lifecycle is destroyed, so it
                // follows the fragment's view rather than the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MdcTheme {
                        NavFragmentContent(this@NavFragment).invoke(androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
        }
    }

    /**
     * Received by changeNoteEvent only while the viewer is resumed.
     */
    data class ChangeNoteEvent(val noteId: String)

    /**
     * Methods marked with JavascriptInterface can be called by page script once this object is
     * added to a WebView, and they run on a WebView thread rather than the main thread.
     */
    class WebBridge(
        private val context: Context,
        private val listener: LoadListener?
    ) {
        @JavascriptInterface
        fun onLoaded() {
            // A null listener makes the page's loaded signal a no-op.
            listener?.onLoadComplete()
        }

        @JavascriptInterface
        fun toast(text: String) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }

        interface LoadListener {
            fun onLoadComplete()
        }
    }

    /**
     * onLoaded arrives on a WebView thread. Posting to the progress bar moves FragmentRunnable
     * onto the UI thread, and nothing is posted once the view is gone.
     */
    val loadListener = object : WebBridge.LoadListener {
        override fun onLoadComplete() {
            binding?.let {
                it.progressBar.post(FragmentRunnable(13, this@ViewNotesFragment))
            }
        }
    }
}
