/*
 * Holds a tint, a vector image and two strings. When invoked with a Composer it draws them through
 * IconWithLabel, so an icon with a label can be passed around as a Function2 content lambda.
 */
package com.tellefen.android.pastyearquestion.ui.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VectorIconLambda implements Function2 {
    public final long tint;
    public final androidx.compose.ui.graphics.vector.ImageVector vector;
    public final String label;
    public final String description;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The changed bitmask always comes from the constant 385 via updateChangedFlags, whatever
        // changed value the caller passes.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        androidx.compose.ui.graphics.vector.ImageVector vector = this.vector;
        String label = this.label;
        String description = this.description;
        NavigationComposablesKt.IconWithLabel(
                this.tint,
                vector,
                label,
                description,
                composer,
                changed);
        return Unit.INSTANCE;
    }

    /**
     * The constructor keeps the values in the same order IconWithLabel takes them, tint first.
     */
    public VectorIconLambda(long tint, androidx.compose.ui.graphics.vector.ImageVector vector, String label,
            String description, int mask) {
        this.tint = tint;
        this.vector = vector;
        this.label = label;
        this.description = description;
    }
}
