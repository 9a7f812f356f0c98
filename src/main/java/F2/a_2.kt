package F2

import androidx.navigation.NavOptionsBuilder
import nav.NavOptionsLambda

/**
 * Navigation options by kind under their minified name, as decompiled Java builds them
 * (`new F2.a_2(6)` in UserProfileAction): the same options as [NavOptionsLambda] of that kind.
 */
class a_2(kind: Int) : (NavOptionsBuilder) -> Unit by NavOptionsLambda(kind)
