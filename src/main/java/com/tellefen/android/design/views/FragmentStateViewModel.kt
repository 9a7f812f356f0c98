package com.tellefen.android.design.views

/** A screen's lazily built state dialog, under the name the question previews declare it. */
typealias FragmentStateViewModel = ViewModelLazy
