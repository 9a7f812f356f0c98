/*
 * Prepares the finished-test dialog by asking it to refresh its statistics.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

suspend fun TestFinishedDialogPrepareSuspend(_this: TestFinishedDialog) {
    _this.updateStats()
}
