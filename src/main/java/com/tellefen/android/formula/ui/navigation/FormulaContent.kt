package com.tellefen.android.formula.ui.navigation

import app.formula.Formula

/** The formula itself (its "content" HTML), the part [FormulaLookupFunction] puts under the title. */
internal val Formula.LangFormula.body: String
    get() = content
