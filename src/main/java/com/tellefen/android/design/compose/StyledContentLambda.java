/*
 * Captures every argument of one ColorCard call: click handler, modifier, colors, shape and
 * content. It replays that call on each invoke with the composer it is given.
 */
package com.tellefen.android.design.compose;

import androidx.compose.runtime.v_2;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import z7.y_2;

public final class StyledContentLambda implements J7.p_2 {

    public final J7.a_2 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final List colors;
    public final Shape shape;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;

    public StyledContentLambda(
        J7.a_2 onClick,
        androidx.compose.ui.Modifier modifier,
        List colors,
        Shape shape,
        kotlin.jvm.functions.Function2 content,
        int changed) {

        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The flags argument is unused. The value passed on is v_2.k applied to changed with bit 0
        // set, so changed 2 gives 3 as input.
        int flags = v_2.k(this.changed | 1);
        // The fields are copied to locals and passed in ColorCard's parameter order: onClick,
        // modifier, colors, shape, content, composer, flags.
        J7.a_2 onClick = this.onClick;
        androidx.compose.ui.Modifier modifier = this.modifier;
        List colors = this.colors;
        Shape shape = this.shape;
        kotlin.jvm.functions.Function2 content = this.content;
        ColorCardKt.ColorCard(onClick, modifier, colors, shape, content, composer, flags);
        return y_2.a;
    }
}
