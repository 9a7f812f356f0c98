/*
 * Builds a K_2 from three optional parts, enter, exit and size, each null when its p0_2.a_2 field
 * is null. The enter and exit values come from calling a on animations a and b with I_2/J_2 or
 * L_2/M_2 objects built from d and e. The size value's O_2 filter gets an origin taken from the
 * a().d part of d or e, whichever is present. While the transition state is PreEnter, d's part is
 * tried first; otherwise e's part is tried first.
 */
package androidx.compose.animation;

public final class G_2 implements m0_2 {
    public final androidx.compose.animation.core.p0_2.a_2 a;
    public final androidx.compose.animation.core.p0_2.a_2 b;
    public final androidx.compose.animation.core.p0_2 c;
    public final f0_2 d;
    public final h0_2 e;
    public final androidx.compose.animation.core.p0_2.a_2 f;

    public G_2(androidx.compose.animation.core.p0_2.a_2 enterAnimation,
            androidx.compose.animation.core.p0_2.a_2 exitAnimation,
            androidx.compose.animation.core.p0_2 transitionState, f0_2 initialData, h0_2 targetData,
            androidx.compose.animation.core.p0_2.a_2 sizeAnimation) {
        a = enterAnimation;
        b = exitAnimation;
        c = transitionState;
        d = initialData;
        e = targetData;
        f = sizeAnimation;
    }

    @Override
    public final K_2 a() {
        f0_2 initialData = d;
        androidx.compose.animation.core.p0_2.a_2 enterAnimation = a;
        h0_2 targetData = e;
        // Stays null unless the size animation f is set.
        androidx.compose.animation.core.p0_2.a_2.a_3 sizeData = null;
        androidx.compose.animation.core.p0_2.a_2.a_3 enterData = enterAnimation != null
                ? enterAnimation.a(new I_2(initialData, targetData), new J_2(initialData, targetData)) : null;
        androidx.compose.animation.core.p0_2.a_2 exitAnimation = b;
        androidx.compose.animation.core.p0_2.a_2.a_3 exitData = exitAnimation != null
                ? exitAnimation.a(new L_2(initialData, targetData), new M_2(initialData, targetData)) : null;
        androidx.compose.ui.graphics.e0_2 origin;
        // Before entering, the entering side is preferred; otherwise the exiting side.
        if (c.a.b.getValue() == EnterExitState.PreEnter) {
            q0_2 enterPart = initialData.a().d;
            if (enterPart != null) {
                // A new e0_2 is created around the part's b value on every call, not reused.
                origin = new androidx.compose.ui.graphics.e0_2(enterPart.b);
            } else {
                q0_2 exitPart = targetData.a().d;
                if (exitPart != null) {
                    origin = new androidx.compose.ui.graphics.e0_2(exitPart.b);
                } else {
                    origin = null;
                }
            }
        } else {
            q0_2 exitPart = targetData.a().d;
            if (exitPart != null) {
                origin = new androidx.compose.ui.graphics.e0_2(exitPart.b);
            } else {
                q0_2 enterPart = initialData.a().d;
                if (enterPart != null) {
                    origin = new androidx.compose.ui.graphics.e0_2(enterPart.b);
                } else {
                    origin = null;
                }
            }
        }
        androidx.compose.animation.core.p0_2.a_2 sizeAnimation = f;
        if (sizeAnimation != null) {
            O_2 sizeFilter = new O_2(origin, initialData, targetData);
            // N_2.a is the same first argument on every call; only the O_2 filter carries the
            // per-call origin and data.
            sizeData = sizeAnimation.a(N_2.a, sizeFilter);
        }
        // Any of the three values may be null when its animation field is null.
        return new K_2(enterData, exitData, sizeData);
    }
}
