/*
 * Bundles fifteen collaborators as public final fields, each set once in the constructor, so
 * holders read them directly with no further logic.
 */
package a6;

import java.util.concurrent.Executor;

/**
 * Holds the collaborators handed in through the constructor.
 */
public final class x_2 {
    public final n7.a_2<String> a;
    public final n7.a_2<String> b;
    public final g_2 c;
    public final d6.a_2 d;
    public final c_2 e;
    public final b_2 j;
    public final M_2 f;
    public final s_2 g;
    public final K_2 h;
    public final e6.m_2 i;
    public final P_2 k;
    public final j_2 n;
    public final g6.c_2 m;
    public final a_2 l;
    @q5.b_2
    public final Executor o;

    /**
     * Parameters are matched to fields by name, not by position: the parameter list puts m before
     * n, the reverse of the field order, so callers must follow this signature rather than the
     * field layout.
     */
    public x_2(n7.a_2<String> a, n7.a_2<String> b, g_2 c, d6.a_2 d, c_2 e, b_2 j, M_2 f, s_2 g, K_2 h, e6.m_2 i,
            P_2 k, g6.c_2 m, j_2 n, a_2 l, @q5.b_2 Executor o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.j = j;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.k = k;
        this.n = n;
        this.m = m;
        this.l = l;
        this.o = o;
    }
}
