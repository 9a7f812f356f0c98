/*
 * Renders one text line: string resource 2131952170 formatted with text as its only argument,
 * drawn with the l style of the S3_2 read from T3_2.b and h_2(6) passed as the style argument.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import utils.DeviceUtils
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y

class InfoTextContent(
    val text: String,
            ) : (j_2, Int) -> Unit {

                override fun invoke(composer: j_2, changed: Int) {
                    // When the low two bits of changed equal 2 and s() is true, w() is called and
                    // no text is built; otherwise the string is formatted again.
                    if ((changed and 3) == 2 && composer.s()) {
                        composer.w()
                    } else {
                        val s = DeviceUtils.formattedResourceString(2131952170, arrayOf<Any>(text), composer)
                        val style = (composer.y(T3_2.b) as S3_2).l
                        R3_2.b(s, null, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(6), 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65022)
                    }
                }
            }
