package com.tellefen.android.formula

import app.formula.Formula
import responses.ListResponse
import x8.f_2
import x8.s_2

interface FormulaApi {

    /**
     * Returns the chapter's formulas wrapped in ListResponse; FormulaRepository unwraps it and
     * checks statusCode.
     */
    @f_2("chapter/{id}")
    suspend fun getChapter(
        @s_2("id")
        id: String
    ): ListResponse<Formula>

}
