/*
 * A bottom sheet that cannot be cancelled shows StrictModeViolationContent in Compose. It is
 * backed by a view model whose StrictModeLiveData holds a Boolean. While that LiveData has active
 * observers, it funnels connectivity, sync and network-checker values through a MediatorLiveData
 * and becomes true only when the latest emitted value equals true. setViolated writes the state
 * directly. The fragment observes the state and dismisses itself when it turns true while not
 * resumed.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.launch
import livedata.ConnectivityLiveData
import livedata.SyncLiveData
import network.NetworkChecker

@Suppress("unused")
class TestStrictModeViolatedDialog : EGBottomSheetDialogFragment() {

    companion object {
        /** Shows the violation sheet in [fragmentManager]. */
        fun show(fragmentManager: androidx.fragment.app.FragmentManager) =
            TestStrictModeViolatedDialog().show(fragmentManager, "strict_mode")
    }

    /**
     * Starts as false until a source emits or setViolated is called.
     */
    class StrictModeLiveData : LiveData<Boolean>(false) {
        private val sources = MediatorLiveData<Any>()

        /** The sources' mediator as the decompiled source observers reach it: k sets its value. */
        @JvmField
        val liveData = SourceValue()

        /** Writes a source's value into the mediator, as the source observers in onActive do. */
        inner class SourceValue {
            fun k(value: Any?) {
                sources.value = value
            }
        }

        /**
         * Each StrictModeLiveData creates its own instances, separate from those held by
         * StrictModeViewModel.
         */
        val networkSignal = ConnectivityLiveData()
        val syncSignal = SyncLiveData()

        /** Sets the state from outside the sources (the strict-mode check of the test screen). */
        fun setViolated(violated: Boolean) {
            value = violated
        }

        // Re-evaluates the state whenever one of the sources emits
        private val sourceObserver: (Any?) -> Unit = {
            value = it == true
        }

        /**
         * Stored once so that onInactive removes the same Observer instance that observeForever
         * registered; a fresh wrapper would not match.
         */
        private val sourceObserverInstance = Observer<Any?>(sourceObserver)

        /**
         * Runs when the first active observer appears. Whichever source emitted last decides: for
         * example, network emits true and the state becomes true, then sync emits false and it
         * becomes false. A non-Boolean value also gives false.
         */
        override fun onActive() {
            sources.apply {
                // Inside apply, value refers to the mediator, not this LiveData, so the source
                // value only reaches the state through sourceObserverInstance.
                addSource(networkSignal) { value = it }
                addSource(syncSignal) { value = it }
                addSource(NetworkChecker.isNetworkConnected) { value = it }
                observeForever(sourceObserverInstance)
            }
        }

        /**
         * Detaches everything when the last observer leaves. The state keeps its last value until
         * the sources are reattached.
         */
        override fun onInactive() {
            sources.apply {
                removeSource(networkSignal)
                removeSource(syncSignal)
                removeSource(NetworkChecker.isNetworkConnected)
                removeObserver(sourceObserverInstance)
            }
        }
    }

    /**
     * Being a ViewModel, it keeps the state across configuration changes of the fragment.
     */
    class StrictModeViewModel : ViewModel() {
        val state = StrictModeLiveData()
        val connectivity = ConnectivityLiveData()
        val retry = SyncLiveData()
    }

    val viewModel by viewModels<StrictModeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches cannot close the sheet. The observer in onViewCreated is
        // the only dismissal path here.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MdcTheme {
                StrictModeViolationContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner is what activates StrictModeLiveData, and the observer
        // is removed when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it && !isResumed) {
                lifecycleScope.launch {
                    // Allowing state loss avoids the exception that dismiss raises when the
                    // fragment's state has already been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
