package com.tellefen.android.design.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.themeadapter.material.MdcTheme

class UpdateStatusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle or a missing key both mean required, so the update is treated as
        // mandatory unless the caller passes false.
        val isRequired = intent.extras?.getBoolean("is_required", true) ?: true
        val composeView = ComposeView(this).apply {
            setContent {
                MdcTheme {
                    UpdateStatusScreen(
                        updateRequired = isRequired,
                        activity = this@UpdateStatusActivity
                    )(androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
        // MdcTheme builds the Compose MaterialTheme from this activity's XML Material theme.
        setContentView(composeView)
    }
}
