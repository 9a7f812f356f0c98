/*
 * Composes the subscription plans screen from three observed sources: the global subscription
 * status, the view model's products flow and its purchase LiveData. Loaded products are split by
 * their type string into passes and subscriptions, and these are handed, together with three
 * remembered derived states, to `SubscriptionLazyListContent`, which builds the list. Until
 * products load successfully, the screen shows either an error message with a retry button or a
 * spinner, chosen by the product status.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.livedata.observeAsState
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupAction
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.design.compose.rememberAppSpaceNotice
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterAction
import com.tellefen.app.R
import uistate.isSuccess

class SubscriptionPlansScreen(
    val fragment: PurchaseSubscriptionFragment,
    val composeView: ComposeView
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // `observeAsState` yields null until the LiveData emits, so `subStatus` and `purchase` can
        // be null on the first compositions.
        val subStatus by EGSubscription.subscriptionStatus.observeAsState()
        val productsState = fragment.viewModel.productsFlow.collectAsState()
        val productsSuccess = productsState.value.data

        // A product whose type is neither "tellefen_pass" nor "subscription" appears in neither
        // list, and null data gives two empty lists.
        val passes = productsSuccess?.filter {
            it.type == "tellefen_pass"
        } ?: emptyList()

        val subs = productsState.value.data?.filter {
            it.type == "subscription"
        } ?: emptyList()

        val purchase by fragment.viewModel.purchaseLiveData.observeAsState()

        // These derived states are created once and kept across recompositions; each recomputes
        // only when the `State` objects its calculation reads change.
        val navControllerDelegate = remember {
            derivedStateOf(PurchaseSubscriptionAction(fragment, 0))
        }

        val fmDelegate = remember {
            derivedStateOf(ChapterAction(7, fragment))
        }

        val isSubsBadgeEnabledDelegate = remember {
            derivedStateOf(LoginSignupAction(15))
        }

        if (productsState.value.isSuccess) {
            // The notices are looked up for the "subscription-plans-page" placement.
            val notices = rememberAppSpaceNotice(*arrayOf("subscription-plans-page"))
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = remember(subStatus, notices, purchase, fragment, composeView, passes, subs) {
                    SubscriptionLazyListContent(
                        subStatus,
                        notices,
                        purchase,
                        passes,
                        subs,
                        fragment,
                        composeView,
                        navControllerDelegate as State<NavController>,
                        fmDelegate as State<FragmentManager>,
                        isSubsBadgeEnabledDelegate as State<Boolean>
                    )
                }
            )
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When `q_2.A` accepts the status, the message and retry button are shown; any
                // other status that is not success shows a spinner.
                if (q_2.A(productsState.value.status)) {
                    // Failed load: show the error message and a retry button
                    Text(
                        (productsState.value.error as ServiceException?)?.message
                            ?: stringResource(R.string.something_went_wrong_please_try_again)
                    )
                    Button(
                        onClick = remember(fragment) { { PurchaseSubscriptionAction(fragment, 1)() } },
                        modifier = Modifier.padding(top = 8.dp)
                    ) {
                        Text("Retry")
                    }
                } else {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
