/*
 * Holds the shared navigation API service for the theory base URL, plus a NotesImpl built on that
 * service.
 */
package com.tellefen.android.theory

import com.tellefen.android.theory.impl.NotesImpl
import responses.LazyApiService

class TheoryService(serviceClass: Class<NavigationApi>, baseUrl: String) :
    LazyApiService<NavigationApi>(serviceClass, baseUrl) {

    companion object {
        val service = TheoryService(NavigationApi::class.java, "https://theory.api.example/v1/")
        /**
         * The bookAdapter is built from the service declared just above it, so that declaration
         * has to stay first.
         */
        val bookAdapter = NotesImpl(service)
    }
}
