package com.tellefen.android.core.extensions

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.tellefen.android.core.R
import api.ApiClient
import preferences.preferencesName

/**
 * Reads "app_language" from the private preferences file named by preferencesName, and gives "en"
 * when the key is unset.
 */
val Context.appLanguage: String
    get() = getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        .getString("app_language", "en")!!

fun Context.resolveThemeColor(@AttrRes attrRes: Int): Int? {
    return TypedValue().let { typedValue ->
        when (theme.resolveAttribute(attrRes, typedValue, true)) {
            true -> {
                typedValue.data
            }
            else -> null
        }
    }
}

val Context.isBluetoothEnabled: Boolean
    get() {
        return (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)
            ?.adapter
            ?.isEnabled
            ?: false
    }

fun Context.openCustomTab(link: Uri) {
    runCatching {
        CustomTabsIntent.Builder()
            .also {
                it.setShowTitle(true)
                // A missing attribute makes the !! throw inside runCatching, so the tab is not
                // opened and the failure is logged. OR with Color.BLACK forces full alpha:
                // 0x80FFFFFF becomes 0xFFFFFFFF.
                val toolbarColor = resolveThemeColor(R.attr.colorOnPrimary)!!
                    .or(Color.BLACK)
                it.setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(toolbarColor)
                        .build()
                )
            }
            .build()
            .also {
                it.intent.data = link
                startActivity(
                    it.intent,
                    it.startAnimationBundle
                )
            }
    }.onFailure {
        // Any failure, including having no app that can handle the intent, is logged and
        // swallowed.
        ApiClient.ErrorLogger.log(it)
    }
}

fun Context.openPlayStore(
    pkg: String = packageName,
    beforeOpen: (Context) -> Unit = { }
) {
    // beforeOpen runs before any attempt, even when all three later fail.
    beforeOpen(this)
    // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "market://details?id=$pkg".toUri()
            )
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
        )
    } catch (e: Exception) {
        // Falls back to a Custom Tab only when the https intent fails as well.
        if (
            runCatching {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$pkg".toUri()
                    )
                        .setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                )
            }.isFailure
        ) {
            openCustomTab(
                link = "https://play.google.com/store/apps/details?id=$pkg".toUri()
            )
        }
    }
}
