/*
 * Implements several callback interfaces in one class. The type field picks the behaviour of apply
 * and c; the other callbacks never read it. For type 9, apply turns cursor rows into transport
 * contexts, and c returns a session or executor component for the given registry. The static
 * helpers at the end are standalone utilities that do not use type.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.material.ContentAlpha;
import com.google.android.material.tabs.TabLayout;
import javaside.com.google.firebase.concurrent.ExecutorsRegistrar;
import javaside.com.google.firebase.sessions.FirebaseSessionsRegistrar;

import e4.U1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCallbackHelper implements com.google.android.material.tabs.c_2.b_2, r5.d_2, h3.j_2,
        A6.g_2.a_2, r3.j_2.a_2, f6.a_2.a_3, s1.i.g_2, h3.g_2 {
    /**
     * Set once at construction. 9 selects cursor reading in apply, and 2 and 3 select session
     * components in c.
     */
    public final int type;

    /**
     * Forwards item to target.b and ignores flag.
     */
    @Override
    public void a(s1.i.f_2 target, s1.i item, boolean flag) {
        target.b(item);
    }

    @Override
    public Object apply(Object input) {
        switch (this.type) {
            case 9: {
                // Each row holds the backend name, the priority value and optional Base64-encoded extras.
                Cursor cursor = (Cursor) input;
                List<com.google.android.datatransport.runtime.TransportContext> result = new ArrayList<>();
                // moveToNext returns false once the rows run out, so an empty cursor yields an
                // empty list. The cursor is not closed here.
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(1);
                    if (backendName == null) {
                        // A missing backend name aborts the whole read with an exception rather
                        // than skipping the row.
                        throw new NullPointerException("Null backendName");
                    }
                    com.google.android.datatransport.Priority priority = com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2));
                    String encoded = cursor.getString(3);
                    // A null extras column stays null. Otherwise it is decoded with Base64 flag 0,
                    // the default alphabet.
                    byte[] bytes = encoded == null ? null : Base64.decode(encoded, 0);
                    result.add(com.google.android.datatransport.runtime.TransportContext.builder().setBackendName(backendName).setExtras(bytes).setPriority(priority).build());
                }
                return result;
            }
            // Every type other than 9 treats input as z6.i and returns its o().
            default:
                return ((z6.i) input).o();
        }
    }

    @Override
    public void b(f6.b_2 result) {
    }

    @Override
    public Object c(r5.o_2 registry) {
        switch (this.type) {
            case 2:
                return FirebaseSessionsRegistrar.e(registry);
            case 3:
                return FirebaseSessionsRegistrar.b(registry);
            // Any type other than 2 or 3, including 9, returns the shared executor from
            // ExecutorsRegistrar.
            default:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
        }
    }

    @Override
    public String d(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Returns an empty string when the context has no ApplicationInfo; otherwise returns the
        // target SDK number as text.
        return info == null ? "" : String.valueOf(info.targetSdkVersion);
    }

    @Override
    public void e(Exception error) {
    }

    @Override
    public void f(TabLayout.Tab tab, int position) {
        // Tab labels are one-based: position 0 shows "1" and position 4 shows "5".
        tab.setText(String.valueOf(position + 1));
    }

    public static ProvidedValue<Float> rememberFromComposer(Composer composer, ProvidableCompositionLocal<Float> stateProvider) {
        // Binds the local to the Material medium content alpha read through the current composer.
        return stateProvider.provides(ContentAlpha.INSTANCE.getMedium(composer, 0));
    }

    public static U1_2 prepareConfiguredBuilder(e4.H0_2 builder) {
        U1_2 configured = builder.s();
        configured.Q();
        configured.V();
        return configured;
    }

    public static String concatIntString(int number, String suffix) {
        // Despite the parameter name, suffix comes first: concatIntString(7, "Q") gives "Q7".
        return new StringBuilder(suffix).append(number).toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        // Appends the four strings in argument order.
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public AppCallbackHelper(int type) {
        this.type = type;
    }
}
