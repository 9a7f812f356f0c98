package com.tellefen.android.auth.ui.navigation.loginSignup

import authmodels.ChartData2

/** The country list's item keys: [keyOf] applied to the country at each index. */
class CountryKeyMapper(private val keyOf: (Any?) -> Any?, private val countries: List<ChartData2>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(countries[index]) ?: index
}

/** The country list's content types: [typeOf] applied to the country at each index. */
class CountryContentTypeMapper(private val typeOf: (Any?) -> Any?, private val countries: List<ChartData2>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = typeOf(countries[index])
}
