package com.tellefen.android.design.compose

/** The grid keys of the home tool cells: kind 3 is ComposeLambda's index-and-entry-id key. */
internal typealias GridKeyLambda = ComposeLambda
