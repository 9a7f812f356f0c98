package composehelpers.study

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog

/*
 * The design views' loading overlay and error panel as the decompiled theory screens name them
 * (`LoadingOverlayKt.loadingOverlay`, `ErrorControllerKt.errorContent`: the JVM names of their files,
 * which Kotlin cannot call through); each hands on to the design views' own function.
 */

object LoadingOverlayKt {
    fun loadingOverlay(modifier: Modifier, loadingState: UiState<*, *>?, composer: Composer, changed: Int, defaults: Int) =
        com.tellefen.android.design.views.loadingOverlay(modifier, loadingState, composer, changed, defaults)

    /** The same, under the name the metadata chapters screen calls. */
    fun LoadingOverlay(modifier: Modifier, state: UiState<*, *>?, composer: Composer, changed: Int, defaults: Int) =
        loadingOverlay(modifier, state, composer, changed, defaults)
}

object ErrorControllerKt {
    fun errorContent(
        modifier: Modifier,
        state: UiState<*, *>?,
        builder: DesignDialog.ErrorControllerBuilder,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = com.tellefen.android.design.views.ErrorContent(modifier, state, builder, composer, changed, defaults)

    /** The same, under the name the metadata chapters screen calls. */
    fun ErrorController(
        modifier: Modifier,
        state: UiState<*, *>?,
        builder: DesignDialog.ErrorControllerBuilder,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = errorContent(modifier, state, builder, composer, changed, defaults)
}
