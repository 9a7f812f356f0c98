/*
 * Stands for the minified accessors of Play in-app update's InstallState (served: app-update
 * 2.1.0) that the decompiled update-progress text calls: a() = bytesDownloaded(),
 * e() = totalBytesToDownload() (the abstract methods in declaration order a..e).
 */
package com.google.android.play.core.install

/** Bytes of the update downloaded so far. */
fun InstallState.a(): Long = bytesDownloaded()

/** Total bytes of the update. */
fun InstallState.e(): Long = totalBytesToDownload()
