package com.tellefen.android.metadata.ui

/**
 * The name HomeActivity gives the metadata part's [DestinationChangedListener] (its own package
 * has a `design.navigation.DestinationChangedListener` too): version 1 with the activity shows
 * the start-destination view only on the graph's start destination.
 */
typealias MetadataDestinationListener = DestinationChangedListener
