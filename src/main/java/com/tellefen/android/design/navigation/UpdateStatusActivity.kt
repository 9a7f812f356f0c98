/*
 * Hosts a Compose update prompt inside a Material theme adapter and tells the screen from an
 * intent extra whether the update is mandatory. It also opens the app's store listing, falling
 * back to the web listing.
 */
package com.tellefen.android.design.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.themeadapter.material.MdcTheme

class UpdateStatusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to required both when the extras bundle is missing and when it lacks the
        // is_required key, so only an explicit false makes the update optional.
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
        setContentView(composeView)
    }

    /** Opens this app's page in the Play Store (its web page where no store app is installed). */
    fun openPlayStore() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        try {
            startActivity(market)
        } catch (e: ActivityNotFoundException) {
            // Reached only when nothing handles the market scheme; if no app handles the https
            // link either, this second startActivity throws out of the method.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
