package utils

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * Device and resource look-ups: strings and night mode inside a composition (some callers hand
 * the [Composer] in explicitly), and the screen size class.
 */
@OptIn(InternalComposeApi::class)
object DeviceUtils {
    /** Screens at least this wide (dp) lay out as tablets. */
    private const val TABLET_WIDTH_DP = 600

    private fun context(composer: Composer): Context = composer.consume(LocalContext)

    @JvmStatic fun stringResource(id: Int, composer: Composer): String = context(composer).getString(id)
    @JvmStatic fun getString(id: Int, composer: Composer): String = stringResource(id, composer)
    @JvmStatic fun localizedString(id: Int, composer: Composer): String = stringResource(id, composer)
    @JvmStatic fun localizedText(id: Int, composer: Composer): String = stringResource(id, composer)
    @JvmStatic fun stringExt(id: Int, composer: Composer): String = stringResource(id, composer)

    @JvmStatic fun formattedResourceString(id: Int, args: Array<out Any?>, composer: Composer): String =
        context(composer).getString(id, *args)
    @JvmStatic fun formattedString(id: Int, args: Array<out Any?>, composer: Composer): String =
        formattedResourceString(id, args, composer)

    @Composable
    fun resourceString(id: Int): String = stringResource(id)

    /** The configuration in force is in night mode. */
    @JvmStatic fun isDarkMode(composer: Composer): Boolean =
        composer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    @JvmStatic fun isDarkTheme(composer: Composer): Boolean = isDarkMode(composer)

    @Composable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()

    @Composable
    fun isDarkModeActive(): Boolean = isSystemInDarkTheme()

    @JvmStatic fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_WIDTH_DP
    @JvmStatic fun isWideScreen(context: Context): Boolean = isTablet(context)

    /**
     * Whether a loaded test's question navigation fills its list at once: on tablets the navigation
     * pane is always shown, on phones it loads when its drawer opens.
     */
    @JvmStatic fun shouldShowLoading(context: Context): Boolean = isTablet(context)
    @JvmStatic fun isWideLayout(composer: Composer): Boolean = isTablet(context(composer))

    /** rememberScrollState() for a caller that hands its composer in. */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState =
        composehelpers.ComposerCalls.value(composer) { androidx.compose.foundation.rememberScrollState() }

    /** The modifier made to scroll vertically with [state]. */
    @JvmStatic fun withScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic fun layoutInflater(container: ViewGroup): LayoutInflater = LayoutInflater.from(container.context)
}
