/*
 * Acts as an R5.b_2 factory for x_2: it keeps fifteen sources and, on each get call, pulls one
 * value from each and passes them to the x_2 constructor in that constructor's parameter order. No
 * instance is cached here, so every get builds a new x_2 and queries every source except n again.
 */
package a6;

import java.util.concurrent.Executor;

/**
 * Builds an {@link x_2} from the values of its providers.
 */
public final class y_2 implements R5.b_2 {
    public final b6.c_2 a;
    public final b6.b_2 b;
    public final b6.c_2 c;
    public final b6.d_2 d;
    public final y7.a_2<c_2> e;
    public final b6.b_2 f;
    public final b6.b_2 g;
    public final b6.e_2 h;
    public final b6.a_2 i;
    public final b6.d_2 j;
    public final c6.a_2 k;
    public final c6.d_2 l;
    public final N_2 m;
    /**
     * Unlike the other sources, n is not queried through get; its field b is read directly each
     * time an x_2 is built.
     */
    public final R5.c_2 n;
    public final b6.b_2 o;

    public y_2(b6.c_2 a, b6.b_2 b, b6.c_2 c, b6.d_2 d, y7.a_2 e, b6.b_2 f, b6.b_2 g, b6.e_2 h, b6.a_2 i, b6.d_2 j,
            c6.a_2 k, c6.d_2 l, N_2 m, R5.c_2 n, b6.b_2 o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    /**
     * Each result is cast to the matching constructor parameter type, so a source yielding another
     * type fails here with a ClassCastException.
     */
    @Override
    public final Object get() {
        // Arguments are evaluated left to right, one provider after the other.
        return new x_2((n7.a_2) a.get(), (n7.a_2) b.get(), (g_2) c.get(), (d6.a_2) d.get(), e.get(),
                (b_2) f.get(), (M_2) g.get(), (s_2) h.get(), (K_2) i.get(), (e6.m_2) j.get(), (P_2) k.get(),
                (g6.c_2) l.get(), (j_2) m.get(), (a_2) n.b, (Executor) o.get());
    }
}
