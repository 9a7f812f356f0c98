/*
 * Holds prebuilt composable lambdas for the bookmark group menu: one passes a painter to B1_2.a,
 * one passes the literal "View Question" to R3_2.b, and three pass text read from string
 * resources. Because they are properties of an object, each is built once and the same instance is
 * shared by every reference. Each body runs only when its changed flags call for it or
 * composer.s() is false; otherwise it calls composer.w().
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.B1_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.Composer
import composehelpers.ComposableLambdaImpl
import resources.loadPainter
import utils.DeviceUtils
import composehelpers.s
import composehelpers.w
import composehelpers.a
import composehelpers.b

object GroupMenuComposables {

    val moreIconLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        886262022, false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.s()) {
            // The painter comes from a fixed resource id through loadPainter and is paired with
            // the literal text "More".
            B1_2.a(
                loadPainter(2131231011, composer, 0),
                "More", null, 0L, composer, 48, 12
            )
        } else {
            composer.w()
        }
    }

    val viewQuestionButtonLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        -1009708588, false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 17) != 16 || !composer.s()) {
            // Unlike the other text lambdas, this passes a fixed literal rather than a string
            // resource, with 6 instead of 0 after composer.
            R3_2.b(
                "View Question", null, 0L,
                0L,
                null, null, null, 0L, null,
                null, 0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer, 6,
                0,
                131070
            )
        } else {
            composer.w()
        }
    }

    val dropdownMenuItemLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        1802490423, false

    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 17) != 16 || !composer.s()) {


            R3_2.b(
                DeviceUtils.stringResource(2131952008, composer),
                null, 0L,
                0L,
                null, null, null, 0L, null,
                null, 0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        } else {
            composer.w()
        }
    }

    val dropdownMenuItemSecondLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        1381830588, false

    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 17) != 16 || !composer.s()) {


            R3_2.b(
                DeviceUtils.stringResource(2131952013, composer),
                null, 0L,
                0L,
                null, null, null, 0L, null,
                null, 0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        } else {
            composer.w()
        }
    }

    val textButtonLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        -848594733, false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 17) != 16 || !composer.s()) {
            // Reads the same string resource id as textButtonSecondLambda, and the two differ only
            // in their keys.
            R3_2.b(
                DeviceUtils.stringResource(2131951643, composer),
                null, 0L,
                0L,
                null, null, null, 0L, null,
                null, 0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        } else {
            composer.w()
        }
    }


    val textButtonSecondLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        1126426428, false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 17) != 16 || !composer.s()) {
            R3_2.b(
                DeviceUtils.stringResource(2131951643, composer),
                null, 0L,
                0L,
                null, null, null, 0L, null, null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        } else {
            composer.w()
        }
    }
}
