/*
 * Lets the user choose which groups and tests to sync, then hands that choice to a background
 * one-time WorkManager job. SyncViewModel turns two database flows into Compose state: group
 * entries with their counts, and test entries. It starts with every listed id selected and drops
 * ids that vanish from later emissions. The fragment's Compose UI shows both lists with check
 * boxes and quota warnings, and all check boxes read and write the view model's two selection
 * lists. Sync passes those lists to SyncScheduler, which enqueues the work, records its id in
 * preferences and returns to the previous screen; the nested function-object classes draw the same
 * headers and rows through an explicit composer.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState as Resource
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.database.entity.BookmarkGroupWithCount
import com.tellefen.android.pastyearquestion.database.entity.TestEntry
import com.tellefen.android.pastyearquestion.worker.SyncLocalDataWorker
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.PreferencesProvider as PreferenceStore
import userdata.TestKey as SyncInfo
import kotlinx.coroutines.flow.map
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Its view is built entirely in Compose; the selection lives in SyncViewModel, so it survives
 * recomposition and configuration changes and is lost only when the fragment's ViewModel store is
 * cleared.
 */
class SyncFragment : Fragment() {

    /**
     * Scoped to this fragment by viewModels(), so every composable and helper class that reads
     * fragment.viewModel sees the same selection and counts.
     */
    val viewModel: SyncViewModel by viewModels()

    /**
     * Has no fragment state, so navigation code can enqueue a sync without a SyncFragment
     * instance.
     */
    object SyncScheduler {
        /** [enqueueSync] under the name the navigation actions call it by. */
        @JvmStatic
        fun schedule(selectedGroupIds: List<String>?, selectedTestIds: List<String>?): UUID =
            enqueueSync(selectedGroupIds, selectedTestIds)

        // Builds, enqueues and records one sync request and returns its WorkManager id. Every call
        // creates a new request, so two quick calls enqueue two jobs; the preference then holds
        // only the second id.
        @JvmStatic
        fun enqueueSync(
            selectedGroupIds: List<String>?,
            selectedTestIds: List<String>?
        ): UUID {

            // A null list leaves its key out of the input data, while an empty list is still
            // written as an empty array, so the worker can tell "not given" from "none selected".
            val inputData = Data.Builder().apply {
                if (selectedGroupIds != null) {
                    // Work Data has no list type, so the ids go in as a String array.
                    putStringArray("_select_bg", selectedGroupIds.toTypedArray())
                }
                if (selectedTestIds != null) {
                    putStringArray("_select_tests", selectedTestIds.toTypedArray())
                }
            }.build()

            // With LINEAR backoff of 10000 ms, a retried run waits about 10 s, then 20 s, then 30
            // s, growing by 10 s each time, and never runs while the device has no connected
            // network.
            val request =
                OneTimeWorkRequestBuilder<SyncLocalDataWorker>()
                    .setInputData(inputData)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10000,
                        TimeUnit.MILLISECONDS
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()

            // Uses ApiClient's application context rather than a fragment's, so this works from
            // any caller and holds no reference to a view.
            WorkManager.getInstance(ApiClient.applicationContext())
                .enqueue(request)

            // Overwrites any id stored by an earlier call, so the "pq.work" preferences keep only
            // the latest request's id under "sync_local_id".
            PreferenceStore.get("pq.work").edit {
                putString("sync_local_id", request.id.toString())
            }

            // The same id that was just stored, returned so the caller can observe this request
            // directly.
            return request.id
        }
    }

    /**
     * Returns a ComposeView instead of inflating a layout; all UI is set in setContent below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, so it is
            // disposed with the fragment's view and not when the view is only detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy
                    .DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // MdcTheme supplies MaterialTheme colors and typography, which the error-colored
                // quota texts and captions read.
                MdcTheme {
                    SyncFragmentContent(
                        Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

    /**
     * The check runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data check: leaves when signed out or nothing is kept on the device, else fetches
        // the account's quota that the lists' quota texts show.
        viewLifecycleOwner.lifecycleScope.launch { CheckIfDataLeftCoroutine(this@SyncFragment) }
    }

    /**
     * On each return to the foreground syncState goes back to EMPTY, so any earlier result is not
     * shown again.
     */
    override fun onResume() {
        super.onResume()
        // Launched in viewLifecycleOwner's scope, which is valid here because onResume runs after
        // onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.syncState.value = Resource.of(Resource.EMPTY)
        }
    }

    /**
     * Lays out the two selectable lists above one row of action buttons.
     */
    @Composable
    private fun SyncFragmentContent(
        modifier: Modifier
    ) {
        Column(
            modifier = modifier.padding(16.dp)
        ) {

            // Both list columns have weight 1f, so they split the height left after padding and
            // the button row equally. Each scrolls on its own because each holds a LazyColumn.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                renderBookmarkGroups()
            }

            Column(
                modifier = Modifier.weight(1f)
            ) {
                renderTests()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement
                    .spacedBy(12.dp)
            ) {

                // Passes the view model's current selection, which is never null, so the worker
                // always gets both arrays, even when they are empty. Then it pops the back stack
                // right away without waiting for the work to run.
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        SyncScheduler.enqueueSync(
                            selectedGroupIds = viewModel.selectedGroups,
                            selectedTestIds = viewModel.selectedTests
                        )
                        parentFragmentManager.popBackStack()
                    }
                ) {
                    Text("Sync")
                }

                // Leaves without enqueuing anything; the selection stays in the view model until
                // the fragment is destroyed.
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        parentFragmentManager.popBackStack()
                    }
                ) {
                    Text("Cancel")
                }
            }
        }
    }

    /** [renderBookmarkGroups] in the call form the decompiled lambdas use (changed flags, composer). */
    @Suppress("UNUSED_PARAMETER")
    fun renderBookmarkGroups(changed: Int, composer: androidx.compose.runtime.Composer) =
        composehelpers.ComposerCalls.run(composer) { renderBookmarkGroups() }

    /**
     * Reads viewModel.groups and viewModel.groupQuota, so it recomposes when either changes.
     */
    @Composable
    fun renderBookmarkGroups() {
        // Until the flow's first emission, the list is empty and only the quota text shows.
        val groups = viewModel.groups
            .collectAsState(initial = emptyList())
            .value

        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {

            // ---------------- Quota text
            item {
                // Reads groupQuota.intValue inside the item, so the text updates as the quota
                // changes. It shows 0 until some code writes the quota.
                Text(
                    text =
                        "You have quota left for bookmark groups is ${viewModel.groupQuota.intValue}" +
                                ", either you delete some bookmark groups from cloud to make space" +
                                " or select specific bookmark group from here to sync with cloud" +
                                " or you can buy extra subscription to increase your limits.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }

            // Keys are the group ids. Compose rejects duplicate keys in one lazy list, so the ids
            // must be unique within an emission.
            items(
                groups,
                key = { it.id }
            ) { group ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 8.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(16.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(1f),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The box is checked exactly when the id is in selectedGroups.
                            // Checking appends the id and unchecking removes its first occurrence;
                            // each change replaces the list, which triggers recomposition.
                            Checkbox(
                                checked = viewModel.selectedGroups.contains(group.id),
                                onCheckedChange = { checked ->
                                    viewModel.selectedGroups =
                                        if (checked) viewModel.selectedGroups + group.id
                                        else viewModel.selectedGroups - group.id
                                }
                            )

                            Column(
                                modifier = Modifier.weight(1f)
                            ) {
                                Text(
                                    text = group.name,
                                    style = MaterialTheme.typography.body1
                                )

                                // Medium content alpha dims the count text to set it apart from
                                // the name above it.
                                CompositionLocalProvider(
                                    LocalContentAlpha provides ContentAlpha.medium
                                ) {
                                    Text(
                                        text = group.count.toString(),
                                        style = MaterialTheme.typography.caption
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** [renderTests] as the decompiled restart callback (FragmentContentLambda2) calls it. */
    fun renderTests(@Suppress("UNUSED_PARAMETER") changed: Int, composer: androidx.compose.runtime.Composer) =
        composehelpers.ComposerCalls.run(composer) { renderTests() }

    /**
     * Works like renderBookmarkGroups, but over viewModel.tests, selectedTests and testQuota; the
     * row caption shows the test's id.
     */
    @Composable
    fun renderTests() {
        val tests = viewModel.tests
            .collectAsState(initial = emptyList())
            .value

        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {

            // ---------------- Quota text
            item {
                // Shows testQuota, which is 0 until some code writes it.
                Text(
                    text =
                        "You have quota left for tests is ${viewModel.testQuota.intValue}" +
                                ", either you delete some tests from cloud to make space" +
                                " or select some specific tests from here to sync with cloud" +
                                " or you can buy extra subscription to increase your limits.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }

            // Keys are the test ids, which must be unique within one emission.
            items(
                tests,
                key = { it.id }
            ) { test ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 8.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(16.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(1f),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Updates selectedTests by replacing the list, the same way the group
                            // box updates selectedGroups.
                            Checkbox(
                                checked = viewModel.selectedTests.contains(test.id),
                                onCheckedChange = { checked ->
                                    viewModel.selectedTests =
                                        if (checked) viewModel.selectedTests + test.id
                                        else viewModel.selectedTests - test.id
                                }
                            )

                            Column(
                                modifier = Modifier.weight(1f)
                            ) {
                                Text(
                                    text = test.name,
                                    style = MaterialTheme.typography.body1
                                )

                                CompositionLocalProvider(
                                    LocalContentAlpha provides ContentAlpha.medium
                                ) {
                                    Text(
                                        text = test.id,
                                        style = MaterialTheme.typography.caption
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The sync list's header (LazyListContent kind 1): the test quota left in the cloud, shown
     * while more tests are stored than it takes.
     */
    class SyncHeaderContent(val fragment: SyncFragment) :
        (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
        /**
         * Shows syncedCount, which is the testQuota state, so this header always matches the quota
         * text in renderTests.
         */
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) =
            composehelpers.ComposerCalls.run(composer) {
                Text(
                    text = "You have quota left for tests is ${fragment.viewModel.syncedCount.intValue}" +
                            ", either you delete some tests from cloud to make space" +
                            " or select some specific tests from here to sync with cloud" +
                            " or you can buy extra subscription to increase your limits.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }
    }

    /** The sync list's item keys: [key] of the item at each index of [items]. */
    class SyncItemKeyLambda(val key: (Any?) -> Any, val items: List<*>) : (Int) -> Any {
        /**
         * Maps a lazy-list index to its item's key. An index outside items throws.
         */
        override fun invoke(index: Int): Any = key(items[index])
    }

    /** The sync list's content types: [type] of the item at each index of [items]. */
    class SyncItemContentTypeLambda(val type: (Any?) -> Any?, val items: List<*>) : (Int) -> Any? {
        /**
         * Maps an index to the content type that type gives for that item.
         */
        override fun invoke(index: Int): Any? = type(items[index])
    }

    /** The sync list's rows are all of one content type (none given). */
    object SyncItemType : (Any?) -> Any? {
        /**
         * Returns null for every item, so all rows share one content type.
         */
        override fun invoke(item: Any?): Any? = null
    }

    /**
     * One stored test of the sync list: a check box that adds it to or drops it from the tests to
     * sync, its title and its id.
     */
    class SyncItemContent(val items: List<*>, val fragment: SyncFragment) :
        (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
        /**
         * Draws the row at index. It reads fragment.viewModel on each call, so it always uses the
         * fragment's current selection.
         */
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
            // The cast throws ClassCastException if items holds any other type at this index.
            val test = items[index] as com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
            val viewModel = fragment.viewModel
            composehelpers.ComposerCalls.run(composer) {
                Card(modifier = Modifier.fillMaxWidth(1f).padding(top = 8.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Toggles test.testId in selectedTests, the same list the Sync button
                        // sends, so a change here also changes what renderTests shows as checked.
                        Checkbox(
                            checked = viewModel.selectedTests.contains(test.testId),
                            onCheckedChange = { checked ->
                                viewModel.selectedTests =
                                    if (checked) viewModel.selectedTests + test.testId
                                    else viewModel.selectedTests - test.testId
                            }
                        )
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = test.title, style = MaterialTheme.typography.body1)
                            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                                Text(text = test.testId, style = MaterialTheme.typography.caption)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the two observed lists, the two selection lists and the counters as Compose state, so
     * composables that read them recompose when they change.
     */
    class SyncViewModel : ViewModel() {

        /** The stored tests, as the sync list's header counts them. */
        var items: List<TestEntry> by mutableStateOf(emptyList())

        /** The tests the cloud still takes (the test quota), as the sync list's header reads it. */
        val syncedCount get() = testQuota

        /**
         * Opened on first use, which happens in init when the groups and tests flows are
         * collected.
         */
        val database by lazy {
            PastYearQuestionDatabase.getInstance()
        }

        /**
         * Starts at EMPTY, and onResume sets it back to EMPTY each time the fragment resumes.
         */
        val syncState =
            kotlinx.coroutines.flow.MutableStateFlow<Resource<SyncInfo, ServiceException>>(
                Resource.of(Resource.EMPTY)
            )

        // Bookmark groups, each filled with its bookmark count
        val groups by lazy {
            // For each database emission, every entry is wrapped and then given its bookmark
            // count, with one countByGroup query per group. Because onEach runs before the list
            // goes downstream, collectors see the counts already filled in.
            database.testDao.observeAll().map { it.map(::BookmarkGroupWithCount) }.onEach { list ->
                for (group in list) {
                    // Changes the wrapper object in place; the list itself is not copied.
                    group.count = database.bookmarkDao.countByGroup(group.id)
                }
            }
        }

        /**
         * Lazy, so the DAO query starts only when init first collects it.
         */
        val tests by lazy {
            database.chapterPracticeDao.observeBookmarks().map { it.map(::TestEntry) }
        }

        /**
         * Compose state, so check boxes that read it recompose when it is replaced. It is always
         * replaced and never changed in place.
         */
        var selectedGroups: List<String> by mutableStateOf(
            emptyList()
        )
        var selectedTests: List<String> by mutableStateOf(
            emptyList()
        )
        /** The selected groups' ids, as the group toggle reads them. */
        val selectedGroupIds: List<String> get() = selectedGroups

        /** The selected groups' ids as a state, as the group toggle writes them. */
        val selectedGroupIdsState: androidx.compose.runtime.MutableState<List<String>> =
            object : androidx.compose.runtime.MutableState<List<String>> {
                // Passes reads and writes through to selectedGroups, so this state and the
                // property never hold different values.
                override var value: List<String>
                    get() = selectedGroups
                    set(value) {
                        selectedGroups = value
                    }

                override fun component1() = value

                // The setter half for destructuring (val (v, set) = ...); calling it assigns value
                // and so replaces selectedGroups.
                override fun component2(): (List<String>) -> Unit = { value = it }
            }
        /**
         * Set to the size of each group emission. It is 0 before the first emission.
         */
        val groupCount = mutableIntStateOf(
            0
        )
        val testCount = mutableIntStateOf(
            0
        )
        /**
         * Both quotas start at 0, and nothing in this class writes them, so the quota texts show 0
         * until something else does.
         */
        val testQuota = mutableIntStateOf(
            0
        )
        val groupQuota = mutableIntStateOf(
            0
        )

        init {
            // Both collectors are children of one Default-dispatcher job in viewModelScope, so
            // they run at the same time and are cancelled when the view model is cleared.
            viewModelScope.launch(
                Dispatchers.Default
            ) {
                launch {
                    // collectLatest cancels the block still running for an older list when a newer
                    // one arrives, so only the latest list finishes reconciling.
                    groups.collectLatest { list ->
                        withContext(Dispatchers.Main) {
                            // The count state is written on the main thread; the selection below
                            // is written from the Default dispatcher.
                            groupCount.intValue = list.size
                        }
                        // An empty selection becomes every listed id. This happens at start, and
                        // also on any later emission after the user has unchecked every box.
                        if (selectedGroups.isEmpty()) {
                            selectedGroups = list.map { it.id }
                        } else {
                            // Example: selected [a, b, c] and listed [a, c] gives selected [a, c].
                            // Ids that are listed but not selected stay unselected.
                            val ids = list.map { it.id }
                            // Deselect every selected id that is no longer listed
                            for (id in selectedGroups) {
                                // The loop goes over the list as it was when the loop began. Each
                                // filter builds a new list instead of changing the one being
                                // looped over, so removing items during the loop is safe.
                                if (!ids.contains(id)) {
                                    selectedGroups = selectedGroups.filter { it != id }
                                }
                            }
                        }
                    }
                }

                launch {
                    // Same reconciliation as for groups, applied to selectedTests.
                    tests.collectLatest { list ->
                        withContext(Dispatchers.Main) {
                            testCount.intValue = list.size
                            // Written together with testCount on Main, so items and testCount
                            // always describe the same emission.
                            items = list
                        }
                        if (selectedTests.isEmpty()) {
                            selectedTests = list.map { it.id }
                        } else {
                            val ids = list.map { it.id }
                            // Deselect every selected id that is no longer listed
                            for (id in selectedTests) {
                                if (!ids.contains(id)) {
                                    selectedTests = selectedTests.filter { it != id }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*
     * The bookmark-group list of the sync screen as PerformanceLambda kind 3 draws it in a lazy
     * column: the quota warning while more groups are chosen than the cloud takes, then one row a
     * group, keyed by its id.
     */

    /** The quota warning above the groups (drawn while the chosen groups exceed the quota). */
    class HeaderContent(val fragment: SyncFragment) :
        (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
        /**
         * Shows groupQuota, the same value renderBookmarkGroups puts above its list.
         */
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) =
            composehelpers.ComposerCalls.run(composer) {
                Text(
                    text = "You have quota left for bookmark groups is ${fragment.viewModel.groupQuota.intValue}" +
                            ", either you delete some bookmark groups from cloud to make space" +
                            " or select specific bookmark group from here to sync with cloud" +
                            " or you can buy extra subscription to increase your limits.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }
    }

    /** The group rows' keys: [key] of the group at each index of [items]. */
    class ItemKey(val key: (Any?) -> Any?, val items: List<*>) : (Int) -> Any {
        /**
         * Unlike SyncItemKeyLambda, this allows a nullable key function but throws
         * NullPointerException when it returns null.
         */
        override fun invoke(index: Int): Any = key(items[index])!!
    }

    /** The group rows' content types: [type] of the group at each index of [items]. */
    class ItemContentType(val type: (Any?) -> Any?, val items: List<*>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? = type(items[index])
    }

    /** The group rows are all of one content type (none given). */
    object NullContentType : (Any?) -> Any? {
        /**
         * Returns the object itself, so code that reads INSTANCE gets the same value as code that
         * names the object.
         */
        val INSTANCE: NullContentType get() = this

        override fun invoke(item: Any?): Any? = null
    }

    /** One bookmark group: a check box that adds it to or drops it from the groups to sync, and its title. */
    class ItemContent(val items: List<*>, val fragment: SyncFragment) :
        (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
        /**
         * Draws the group at index and toggles its groupId in selectedGroups, the same list the
         * Sync button sends.
         */
        override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
            // The cast throws ClassCastException if the item at this index has a different type.
            val group = items[index] as com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
            val viewModel = fragment.viewModel
            composehelpers.ComposerCalls.run(composer) {
                Card(modifier = Modifier.fillMaxWidth(1f).padding(top = 8.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Checking appends groupId and unchecking removes its first occurrence,
                        // the same way renderBookmarkGroups' check box does.
                        Checkbox(
                            checked = viewModel.selectedGroups.contains(group.groupId),
                            onCheckedChange = { checked ->
                                viewModel.selectedGroups =
                                    if (checked) viewModel.selectedGroups + group.groupId
                                    else viewModel.selectedGroups - group.groupId
                            }
                        )
                        // weight(1f) lets the title take the width the check box leaves.
                        Text(text = group.title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body1)
                    }
                }
            }
        }
    }
}
