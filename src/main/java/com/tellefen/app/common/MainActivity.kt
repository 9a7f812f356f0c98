/*
 * Runs the app's splash screen: a title that animates in, a subtitle and an optional gradient
 * background, while startup checks run behind it. Control starts in onPostResume, which asks Play
 * Services to install the security provider. Success starts AppViewModel's preparation, and
 * failure shows a Play Services dialog or the retry dialog. Preparation posts UiState values to
 * the LiveData that both observers in onCreate watch. errorDialog is the one dialog the activity
 * keeps: showRetryDialog replaces it, and showDialog and dismissDialog act on it only while the
 * activity is neither finishing nor destroyed.
 */
package com.tellefen.app.common

import app.ui.callbacks.SwitchCallback
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.app.AppService
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import api.ApiClient
import utils.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * Acts as its own provider-install listener, so the install result comes back to this activity's
 * callbacks.
 */
class MainActivity : AppCompatActivity(), ProviderInstaller.ProviderInstallListener {

    /**
     * Null until the first retry dialog is built; each later showRetryDialog replaces it with a
     * new dialog.
     */
    internal var errorDialog: AlertDialog? = null

    /**
     * Scoped by viewModels(), so the state LiveData and any running preparation outlive a
     * configuration change of this activity.
     */
    val viewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // API 30 and above hide the status bar through the insets controller, and older versions
        // use the fullscreen flag; both run before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        super.onCreate(savedInstanceState)
        instance = this

        // Remote value first, the manifest subtitle as fallback
        val coverage: String = FirebaseRemoteConfig.getInstance().getString("pyq_coverage")
        // Remote Config returns an empty string for a key with no value, so empty falls back to
        // the manifest meta-data, itself defaulting to "".
        val subTitle: String = if (coverage.isNotEmpty()) {
            coverage
        } else {
            ApiClient.applicationInfo().metaData.getString("com.tellefen.app.SUBTITLE", "")
        }

        // A comma list such as "#FF0000,#0000FF" becomes two Compose colors; parts are not
        // trimmed, so " #0000FF" fails parseColor, which throws.
        val gradientColorsValue = ApiClient.applicationInfo().metaData.getString("com.tellefen.app.GRADIENT_COLORS", "")!!
        val gradientColors = if (gradientColorsValue.isNotEmpty()) {
            gradientColorsValue.split(",").map { androidx.compose.ui.graphics.Color(Color.parseColor(it)) }
        } else {
            emptyList()
        }

        setContent {
            val fontFamily = FontFamily(Font(2131296257))
            var modifier: Modifier = Modifier
            // The gradient background is only drawn outside of dark theme
            if (!DeviceUtils.isDarkTheme() && gradientColors.size >= 2) {
                modifier = modifier.drawBehind {
                    drawRect(Brush.verticalGradient(gradientColors))
                }
            }
            MdcTheme {
                SplashContent(modifier, subTitle, fontFamily)
            }
        }

        // This observer only reacts to ERROR, and a null error shows nothing; every other state is
        // left to the second observer.
        viewModel.state.observe(this) {
            when (it.state) {
                ViewState.ERROR -> {
                    it.error?.let { error -> showRetryDialog("Error", error.message.orEmpty()) }
                }
                else -> {}
            }
        }
        // The routing of a finished preparation: the maintenance and server dialogs, the update
        // screen, or Home with the launch's link and extras.
        viewModel.state.observe(this, SwitchCallback(22, this))
    }

    /**
     * startAnimation is false on the first frame, so the title is hidden; the effect keyed on Unit
     * runs once when this enters composition, flips it to true, and AnimatedVisibility then
     * animates the title in.
     */
    @Composable
    private fun SplashContent(modifier: Modifier, subTitle: String, fontFamily: FontFamily) {
        val startAnimation = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            StartAnimationCoroutine(startAnimation)()
        }
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedVisibility(visible = startAnimation.value) {
                TitleTextContent(fontFamily)(this)
            }
            // The subtitle is not animated and shows from the first frame, below the title.
            Text(text = subTitle)
        }
    }

    internal fun showDialog() {
        // Shows only when there is a dialog that isn't already showing; with no dialog built yet,
        // the safe call does nothing.
        if (errorDialog == null || !errorDialog!!.isShowing) {
            if (!isFinishing && !isDestroyed) {
                errorDialog?.show()
            }
        }
    }

    internal fun dismissDialog() {
        // Mirror of showDialog: dismisses only a dialog that is currently showing.
        if (errorDialog != null && errorDialog!!.isShowing) {
            if (!isFinishing && !isDestroyed) {
                errorDialog?.dismiss()
            }
        }
    }

    /**
     * Dismisses the current dialog first, so at most one is on screen, then builds a
     * non-cancelable dialog: back presses and outside taps don't close it, and the user must pick
     * Retry or Cancel.
     */
    fun showRetryDialog(title: String, message: String) {
        dismissDialog()
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("Retry", MainDialogClickListener(this))
        builder.setNegativeButton("Cancel", ActivityDialogClickListener(this, 0))
        builder.setCancelable(false)
        errorDialog = builder.create()
        showDialog()
    }

    /**
     * Errors the user can resolve get Play Services' own dialog, unless the activity is finishing;
     * all other codes show the retry dialog.
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        if (googleApiAvailability.isUserResolvableError(errorCode)) {
            if (!isFinishing) {
                googleApiAvailability.showErrorDialogFragment(
                        this@MainActivity,
                        errorCode,
                        REQUEST_CODE_RECOVER_PLAY_SERVICES,
                        PlayServicesCancelListener(this))
            }
        } else {
            showRetryDialog("Google Play Services Required", "Our App Required Google Play Services in order to function properly.")
        }
    }

    /**
     * Preparation starts only after the provider install succeeds, and the flag is set on
     * ApiClient before it starts.
     */
    override fun onProviderInstalled() {
        ApiClient.isProviderInstalled = true
        viewModel.startPreparation()
    }

    /**
     * Runs on every resume, so each return to the activity repeats the install and, on success, a
     * new preparation that replaces the running one.
     */
    override fun onPostResume() {
        super.onPostResume()

        ProviderInstaller.installIfNeededAsync(
            this,
            this
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private const val REQUEST_CODE_RECOVER_PLAY_SERVICES = 71

        /**
         * The launcher activity once created (set in onCreate); Home's update check builds its
         * Play update manager from its base context.
         */
        lateinit var instance: MainActivity
    }

    class AppViewModel: ViewModel() {

        /**
         * Success payload that routes away from Home: the health case fills only the maintenance,
         * server and message fields, and the update case fills only the update fields.
         */
        data class AppUpdate(
            val isUnderMaintenance: Boolean = false,
            val isServerDown: Boolean = false,
            val message: String? = null,
            val isUpdateAvailable: Boolean = false,
            val newVersion: String? = null,
        )

        /**
         * Begins as UiState.initial(); postValue is used because all updates come from background
         * coroutines.
         */
        val state = MutableLiveData<UiState<Any?, ServiceException>>(UiState.initial())

        private var prepareJob: Job? = null

        fun startPreparation() {
            val previous = prepareJob
            // The new job is stored before the body runs, so a later call always sees and cancels
            // this one.
            prepareJob = viewModelScope.launch(Dispatchers.Default) {
                // A new run cancels the earlier run and waits for it to finish before starting its
                // work, which keeps stale runs from posting state.
                previous?.cancelAndJoin()
                // The child coroutine belongs to prepareJob, so cancelling prepareJob cancels it,
                // and return@launch ends only this child.
                launch {
                    state.postValue(UiState.loading())
                    try {
                        // A null health result throws at !!, and the catch below reports it as an
                        // unknown error.
                        val status = AppService.instance.checkSystemHealth("past-question-app")!!
                        // Example: server running false and maintenance false gives isServerDown =
                        // true and isUnderMaintenance = false, and the update check is skipped.
                        if (!status.isServerRunning || status.isUnderMaintenance) {
                            state.postValue(
                                UiState.success(
                                    AppUpdate(
                                        isUnderMaintenance = status.isUnderMaintenance,
                                        isServerDown = !status.isServerRunning,
                                        message = status.message,
                                    )
                                )
                            )
                            return@launch
                        }
                        val update = AppService.instance.checkAppUpdate()!!
                        // Only showPrompt decides the routing; isUpdateAvailable is passed on as
                        // it is.
                        if (update.showPrompt) {
                            state.postValue(
                                UiState.success(
                                    AppUpdate(
                                        isUpdateAvailable = update.isUpdateAvailable,
                                        newVersion = update.version,
                                    )
                                )
                            )
                            return@launch
                        }
                        EGSubscription.syncSubscription(false)

                        // A null success payload means every check passed and the subscription
                        // sync finished.
                        state.postValue(UiState.success(null))
                    } catch(e: Exception) {
                        // Any other exception, including one from a null result, becomes
                        // ServiceException.unknown().
                        val error = if (e is ServiceException) e else ServiceException.unknown()
                        state.postValue(UiState.error(error))
                    }
                }
            }
        }
    }
}
