/*
 * Builds the home screen as a Compose view hosted in a fragment and keeps several shared view
 * models in step with it. onCreateView observes the home view model's UI state and passes it, with
 * the nav controller, to MaterialThemeContent, while onViewCreated attaches observers for the
 * signed-in user and the subscription status. Each resume resets the test and quiz analysis view
 * models, rechecks for an unfinished test, asks Play Core for update info and registers a
 * preferences listener that onPause removes again. UpdateViewModel holds the Play install state
 * and update info that UpdateBanner turns into a message, an action and a progress bar.
 */
package com.tellefen.app.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.tellefen.android.design.navigation.EGHomeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.core.services.app.EGManagerViewModel
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.components.SyncViewModel
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import images.imageUrl
import kotlinx.coroutines.launch
import composables.PrefsChangeListener
import prefs.getPreferences
import theme.surfaceColor

class HomeFragment : EGHomeFragment() {
    /**
     * Activity-scoped, so every fragment of the same activity shares this instance.
     */
    val appViewModel: EGManagerViewModel by activityViewModels()

    /** The view model whose state the home screen's content observes (the feature entries). */
    private val homeViewModel: EGHomeFragment.HomeViewModel get() = viewModel.value
    /**
     * Kept as the Lazy that viewModels() returns, scoped to this fragment; the view model is
     * created only when .value is first read, here or through syncViewModel, which hands out the
     * same Lazy.
     */
    val componentsViewModel: Lazy<SyncViewModel> = viewModels()

    /** The local-data sync state the home grid's sync card reads. */
    val syncViewModel: Lazy<SyncViewModel> get() = componentsViewModel
    /**
     * The owner producer returns the fragment itself, so this view model is scoped to the
     * fragment; recheckForTest in onResume runs in its coroutine scope.
     */
    val stateViewModel: StateViewModel by viewModels ({ this })
    /**
     * These three are activity-scoped, so the resets in onResume clear state that other screens of
     * the activity left behind.
     */
    private val testsViewModel: TestAnalysisViewModel by activityViewModels()
    private val testAnalysisViewModel: TestAnalysisFragment.AnalysisViewModel by activityViewModels()
    private val quizAnalysisViewModel: QuizAnalysisFragment.QuizAnalysisViewModel by activityViewModels()
    /**
     * Activity-scoped, so the install listener registered in its init stays attached until the
     * activity's view model store is cleared, across fragment view recreations.
     */
    val updateViewModel: UpdateViewModel by activityViewModels()

    /**
     * Compose state, so recomposition follows each new list; tools exposes it read-only, so writes
     * must go through itemsState.
     */
    val itemsState = mutableStateOf<List<Any>>(emptyList())

    /** The tool entries of the chosen exam (HomeFeaturesCoroutine fills them), as the home grid reads them. */
    val tools: androidx.compose.runtime.State<List<Any>> get() = itemsState

    /** The unfinished test's state under the names the home grid reads (the saved session and its groups). */
    val testViewModel: StateViewModel get() = stateViewModel
    /**
     * Registered on the "pq-mng-v1" preferences only between onResume and onPause, so changes made
     * while the fragment is paused are not delivered.
     */
    private val preferenceListener = PrefsChangeListener(1, this)

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun PermissionListener () {
        // rememberPermissionState keeps the notification permission state across recompositions;
        // HomeFragmentContent receives it together with the "notification" preferences.
        val permissionState = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        val preferences = getPreferences("notification")
        val color = surfaceColor()
        // The Int overload of RoundedCornerShape takes a percentage, so 4 rounds each corner by 4%
        // of the card's shorter side, not by 4 dp.
        Surface(shape = RoundedCornerShape(4), elevation = 2.5.dp) {
            // Every Text inside the card inherits body2 with a 22 sp line height unless it sets
            // its own style.
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.body2.copy(lineHeight = 22.sp)
            ) {
                HomeFragmentContent(
                    color = color,
                    sharedPreferences = preferences,
                    fragment = this@HomeFragment,
                    permission = permissionState)
            }
        }
    }

    @Composable
    fun UpdateBanner(modifier: Modifier) {
        // observeAsState without an initial value yields null until the LiveData emits; both
        // LiveData start at null, so nothing shows before the first update check.
        val installState = updateViewModel.state.observeAsState()
        val updateInfo = updateViewModel.updateInfo.observeAsState()
        if (updateInfo.value != null) {
            // BottomNavigation serves here only as an elevated surface-coloured bar that holds the
            // banner.
            BottomNavigation(
                modifier = modifier,
                backgroundColor = MaterialTheme.colors.surface,
                elevation = 4.dp,
            ) {
                Column(Modifier.fillMaxWidth()) {
                    // Keyed on both observed values, so the message resource is recomputed
                    // whenever the update info or the install state changes.
                    val messageRes = remember(updateInfo.value, installState.value) {
                        derivedStateOf { updateMessageRes(updateInfo, installState) }
                    }
                    val context = LocalContext.current
                    // Rebuilt when the chosen resource id changes; the context is captured from
                    // LocalContext to resolve the text.
                    val message = remember(messageRes.value) {
                        derivedStateOf { updateMessage(installState, context, messageRes) }
                    }
                    // Rebuilt on every install state change; a null result leaves out the progress
                    // bar below.
                    val progress = remember(installState.value) {
                        derivedStateOf { installProgress(installState) }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The same size drives both the requested image width and the drawn width
                        // and height, so the fetched image matches its slot.
                        val iconSize = 25.dp
                        // "@width" in the address is replaced with the icon's size
                        val icon = imageUrl("https://assets.cdn.example/fly/@width/image/system-update.png", iconSize)
                        RemoteImage(icon, Modifier.width(iconSize).height(iconSize))
                        Column(
                            modifier = Modifier.weight(1f, true),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            Text(stringResource(2131951683))
                            // Medium content alpha sets the description below the title in
                            // secondary emphasis.
                            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                UpdateDescription(message)
                            }
                        }
                        // The action is hidden while the update is pending or downloading
                        AnimatedVisibility(
                            visible = installState.value?.installStatus() != InstallStatus.DOWNLOADING &&
                                installState.value?.installStatus() != InstallStatus.PENDING,
                        ) {
                            // The action gets the same messageRes as the description, so both
                            // follow the same derived state.
                            UpdateAction(messageRes, this@HomeFragment, updateInfo, context)
                        }
                    }
                    if (progress.value != null) {
                        // Animates from the last shown value to each new one over 500 ms; the ?:
                        // 0f only fits the non-null parameter, since this branch runs only for
                        // non-null progress.
                        val animatedProgress = animateFloatAsState(
                            targetValue = progress.value ?: 0f,
                            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                            label = "",
                        )
                        // The determinate overload, which expects a fraction from 0 to 1.
                        LinearProgressIndicator(
                            progress = animatedProgress.value,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colors.primary,
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached, so it lives exactly as long as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // remember makes the nav controller lookup happen once per composition instead of
                // on every recomposition.
                val navController = remember { this@HomeFragment.findNavController() }
                // Null until the home view model's LiveData first emits; MaterialThemeContent
                // receives the State object itself and reads it as it changes.
                val state = homeViewModel.uiState.observeAsState()
                MdcTheme {
                    MaterialThemeContent(this@HomeFragment, navController, state)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration at the end of onResume, so the listener is attached only
        // while the fragment is resumed.
        getPreferences("pq-mng-v1").unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume means analysis screens opened from Home start with no old
        // result, default UI state, no filters and English as the language.
        quizAnalysisViewModel.reset()
        testAnalysisViewModel.reset()
        testsViewModel.state.value = UiState.of(UiState.DEFAULT)
        testsViewModel.setFilters(emptyMap())
        testsViewModel.language.value = "en"
        // Launched in the view model's scope, so the check is cancelled only when that view model
        // is cleared, not when the view is destroyed.
        stateViewModel.viewModelScope.launch { recheckForTest(stateViewModel) }
        // Runs on every resume, so the banner reflects the latest Play update check. Only an
        // available or downloaded update is stored; otherwise null hides the banner because
        // UpdateBanner draws only when updateInfo is non-null.
        updateViewModel.appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            updateViewModel.updateInfo.value =
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED ||
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                ) appUpdateInfo else null
        }
        // Registered after the other resume steps; registering again after each pause is needed
        // because onPause removes it.
        getPreferences("pq-mng-v1").registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again once when it is recreated, with no duplicates.
        EGAuth.currentUser().observe(viewLifecycleOwner, ProfileCallbackDispatcher(27, this))
        EGSubscription.subscriptionStatus.observe(viewLifecycleOwner, SubscriptionObserver(this, 0))
    }

    /**
     * Holds the Play update manager and exposes its install state and update info as LiveData that
     * survive fragment view recreation.
     */
    class UpdateViewModel : ViewModel() {
        /**
         * Although lazy, the init block reads it straight away, so the manager is created when the
         * view model is built; MainActivity.instance must already be set by then.
         */
        val appUpdateManager by lazy { AppUpdateManagerFactory.create(MainActivity.instance.baseContext) }
        val state = MutableLiveData<InstallState?>(null)
        val updateInfo = MutableLiveData<AppUpdateInfo?>(null)
        /**
         * Stores each reported install state, such as pending, downloading or downloaded, where
         * UpdateBanner observes it.
         */
        val installListener = InstallStateUpdatedListener { installState: InstallState ->
            state.value = installState
        }

        init {
            appUpdateManager.registerListener(installListener)
        }

        override fun onCleared() {
            // Removes the listener registered in init, so the manager keeps no reference to a
            // cleared view model.
            appUpdateManager.unregisterListener(installListener)
        }
    }

    /** The notification permission card (grid cell) for decompiled callers that hand in their composer. */
    fun PermissionContent(changed: Int, composer: androidx.compose.runtime.Composer) =
        composehelpers.ComposerCalls.run(composer) { PermissionListener() }

    /** Closes the unfinished-test prompt: the saved session is no longer offered on Home. */
    fun closePastYearTestDialog() {
        // Sets to null the same State object that latestTest returns, so the card reading
        // latestTest is updated as well.
        stateViewModel.downloadProgress.value = null
    }

    class StateViewModel : ViewModel() {
        /**
         * Despite its name, holds the saved past-year session, not a progress value; null means no
         * unfinished test is offered.
         */
        val downloadProgress = mutableStateOf<PastYearQuestionSession?>(null)
        val items = mutableStateOf<List<Any>>(emptyList())

        /** The saved session and its groups under the names the home grid's unfinished-test card reads. */
        val latestTest get() = downloadProgress
        /**
         * Returns the same State object as items rather than a copy, so changes through either
         * name reach the grid.
         */
        val latestTestItems get() = items
    }
}
