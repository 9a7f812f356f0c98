/*
 * Declares the Retrofit GET endpoint that loads a chapter's formulas by id as a ListResponse.
 */
package com.tellefen.android.formula

import app.formula.Formula
import responses.ListResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2

interface FormulaApi {

    @f_2("chapter/{id}")
    suspend fun getChapter(
        @s_2("id")
        id: String
    ): ListResponse<Formula>

}
