/*
 * Shows one line about when a product's access ends: an expiry date when the subscription state
 * has one for this product, and otherwise resource 2131952174 formatted with the product's day
 * count. The lookup runs first and sets timestamp once on every path, then the text is built from
 * it and drawn with the l style of T3_2.b.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.j_2
import app.store.Product
import billing.Subscription
import com.tellefen.android.core.ui.UiState
import utils.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import composehelpers.D
import composehelpers.L
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y

class SubscriptionDateLabel(
    val uiState: Product,
    val dataState: q0_2<*>,
                    ) : (j_2, Int) -> Unit {

                        override fun invoke(composer: j_2, changed: Int) {
                            if ((changed and 3) == 2 && composer.s()) {
                                composer.w()
                            } else {
                                val product = this.uiState
                                val isPass = product.isPass()
                                // Unchecked cast; state.value is read again at each step rather
                                // than kept in a local.
                                val state = dataState as u1_2<UiState<*, *>?>
                                var text: String? = null
                                val timestamp: Long?
                                run found@{
                                    // Pass products check the main subscription's id first; other
                                    // products go straight to the extras search.
                                    if (isPass) {
                                        val value = state.value
                                        val subscription: Subscription? = value?.data as Subscription?
                                        val s1: String? = if (value != null && subscription != null) subscription.subscriptionId else null
                                        // When value is null, s1 is null and matches only a null
                                        // product id; for a pass whose id does not match, control
                                        // falls through to the extras search below.
                                        if (s1 == product.getProductId()) {
                                            val value1 = state.value
                                            if (value1 != null) {
                                                val b3 = value1.data as Subscription?
                                                if (b3 != null) {
                                                    timestamp = b3.getExpireAt()
                                                    return@found
                                                }
                                            }
                                            // Reached when the ids matched but no Subscription
                                            // data is present, for example when both ids are null;
                                            // the result then falls back to the day-count text.
                                            timestamp = null
                                            return@found
                                        }
                                    }
                                    val value = state.value
                                    if (value != null) {
                                        // The nullable cast gives null for null data, but any data
                                        // that is not a Subscription throws ClassCastException.
                                        val b2 = value.data as Subscription?
                                        if (b2 != null) {
                                            val list = b2.getExtras()
                                            if (list != null) {
                                                // The first extra whose id matches wins; with no
                                                // match timestamp is null, and the day-count text is
                                                // used.
                                                val match = list.firstOrNull { it.getSubscriptionId() == product.getProductId() }
                                                timestamp = match?.getExpireAt()
                                            } else {
                                                timestamp = null
                                            }
                                        } else {
                                            timestamp = null
                                        }
                                    } else {
                                        timestamp = null
                                    }
                                }
                                composer.L(-333114595)
                                if (timestamp != null) {
                                    // Date reads the value as epoch milliseconds; with no time
                                    // zone set the formatter uses the default one, and Locale.US
                                    // keeps month names and AM/PM in English.
                                    val longValue = timestamp.toLong()
                                    // The formatted date is the only argument to resource
                                    // 2131952162; copying the array to length 1 leaves its single
                                    // element unchanged.
                                    text = String.format(DeviceUtils.resourceString(2131952162, composer),
                                        *Arrays.copyOf(arrayOf<Any>(SimpleDateFormat("dd MMMM yyyy 'at' hh:mm a", Locale.US)
                                            .format(Date(longValue))), 1))
                                }
                                composer.D()
                                composer.L(-333120218)
                                // Fallback when no date was found: getDays() is turned into text,
                                // so 30 becomes "30", and filled into resource 2131952174.
                                val resolvedText = text ?: DeviceUtils.formattedResourceString(2131952174, arrayOf<Any>(product.getDays().toString()), composer)
                                composer.D()
                                R3_2.b(resolvedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    (composer.y(T3_2.b) as S3_2).l, composer, 0, 0, 65534)
                            }
                        }
                    }
