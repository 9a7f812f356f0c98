package com.tellefen.android.metadata

/** The metadata service under the name the fetch helpers of this package use. */
typealias EGMetadata = MetadataApi
