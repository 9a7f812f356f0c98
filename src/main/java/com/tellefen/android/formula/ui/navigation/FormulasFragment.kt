/*
 * Shows the formulas for the chapter whose id comes from the fragment arguments. The nested view
 * model holds the load state and a language flow. onCreate starts a load unless a success is
 * already held, and onCreateView binds the layout by hand. onViewCreated combines both flows to
 * toggle the indicator, pass successful data to prepareFormulas, or show an error dialog.
 * onDestroyView destroys WebViews in the layout and drops the binding.
 */
package com.tellefen.android.formula.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.formula.Formula
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.collectLatest
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.lazyViewModelWith
import com.tellefen.android.formula.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import databinding.FormulasBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import uistate.isError
import uistate.isLoading
import uistate.isSuccess

class FormulasFragment : Fragment() {
	class FormulasViewModel : ViewModel() {
		/**
		 * Starts as loading, so the indicator shows until the first result; state exposes this
		 * same flow typed as StateFlow.
		 */
		val mutableState = MutableStateFlow<UiState<List<Formula>, ServiceException>>(UiState.loading())
		val state: StateFlow<UiState<List<Formula>, ServiceException>> = mutableState
		/**
		 * Created on first access and seeded with "en". Because it is combined with state, any new
		 * value re-runs the collector.
		 */
		val repository by lazy { MutableStateFlow("en") }
	}

	var binding: FormulasBinding? = null
	val viewModel by viewModels<FormulasViewModel>()

	private val stateHelper by lazyViewModelWith(
		this,
		DesignDialog.Builder(7103) {},
		{ requireView() }
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val viewModel = viewModel
		// The id argument is required; the !! throws if it is missing.
		val id = requireArguments().getString("id")!!
		// Skipping on success keeps a retained view model, for example after a configuration
		// change, from loading again.
		if (!viewModel.mutableState.value.isSuccess) {
			viewModel.viewModelScope.launch {
                viewModel.loadFormulas(id)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val root = inflater.inflate(R.layout.formulas, container, false)
		val layout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.layout)
		val indicator = ViewBindings.findChildViewById<CircularProgressIndicator>(root, R.id.indicator)
		// Both views must exist in the inflated layout. The exception names the missing one,
		// checking layout before indicator.
		if (layout == null || indicator == null) {
			val missingId =
				if (layout == null) R.id.layout else R.id.indicator
			val missingName = root.resources.getResourceName(missingId)
			throw NullPointerException("Missing required view with ID: $missingName")
		}
		binding = FormulasBinding(
			root as ConstraintLayout, layout, indicator
		)
		return root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		val views = binding
		if (views != null) {
			val layout = views.layout
			if (layout != null) {
				// Only direct children of layout are checked; each WebView is destroyed before the
				// binding is released.
				val count = layout.childCount
				var index = 0
				while (index < count) {
					val child = layout.getChildAt(index)
					if (child is WebView) child.destroy()
					index++
				}
			}
		}
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.repeatOnStarted {
			// combine emits a new pair whenever either flow changes, once both have a value.
			combine(
				viewModel.state,
				viewModel.repository
			) {
                    state, repository -> state to repository
			}.collectLatest(this) { (state: UiState<List<Formula>, ServiceException>, language: String) ->
				stateHelper.dismiss()
				binding?.indicator?.isVisible = state.isLoading
				if (state.isSuccess) {
					// A success with null data is handled as an empty list.
					val formulas = state.data ?: emptyList<Formula>()
					binding?.indicator?.visibility = View.VISIBLE
					// Runs in the view lifecycle scope, so the work is cancelled when the view is
					// destroyed.
					viewLifecycleOwner.lifecycleScope.launch {
						prepareFormulas(formulas, this@FormulasFragment)
					}
				} else if (state.isError) {
					stateHelper.showError()
				}
			}
		}
	}
}
