/*
 * An exception whose message is a non-null string, set at construction and also passed to
 * Exception.
 */
package com.tellefen.android.core.webview

class WebViewException (override val message: String) : Exception(message)
