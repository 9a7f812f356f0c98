/*
 * Holds two fixed button bodies that take a RowScope receiver and get their text from string
 * resources, with no state of their own.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tellefen.android.auth.R

object ChooseButtonComposables {

    val chooseFormatButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "Choose %s".format(stringResource(R.string.bank_format)))
    }


    val outlinedTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.continue_))
    }

}
