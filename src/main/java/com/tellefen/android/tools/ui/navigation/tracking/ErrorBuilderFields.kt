package com.tellefen.android.tools.ui.navigation.tracking

import com.tellefen.android.design.views.DesignDialog

/** The error panel's title resource under the name the tracking screens set it by. */
internal var DesignDialog.ErrorControllerBuilder.titleId: Int?
    get() = titleRes
    set(value) {
        titleRes = value
    }

/** The error panel's retry action under the name the tracking screens set it by. */
internal var DesignDialog.ErrorControllerBuilder.action: () -> Any?
    get() = onRetry
    set(value) {
        onRetry = { value() }
    }
