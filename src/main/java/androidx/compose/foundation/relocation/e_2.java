/*
 * Attaches a BringIntoViewRequester to a modifier chain by appending a
 * BringIntoViewRequesterElement after the existing modifiers.
 */
package androidx.compose.foundation.relocation;

import androidx.compose.ui.Modifier;

public final class e_2 {
    public static final Modifier a(Modifier modifier, BringIntoViewRequester requester) {
        return modifier.then(new BringIntoViewRequesterElement(requester));
    }
}
