package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Whether the theme's colours are the dark set (the payment sheet's title colour follows it). */
@Composable
fun isDarkTheme(): Boolean = theme.isDarkTheme()

/** The string resource [id] in the composition's configuration. */
@Composable
fun resourceString(id: Int): String = stringResource(id)
