/*
 * Supplies one of many unrelated values on demand, chosen by the integer kind fixed at
 * construction: a screen-derived number, fixed colors and labels, preference reads, a random
 * token, and app and service metadata. Each invoke call runs the selected case anew, so cases that
 * read system or package state reflect that state at call time. Checked exceptions from any case,
 * such as a failed service lookup, leave invoke unchecked through the rethrow helper.
 */
package app.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

import androidx.compose.runtime.v_2;
import javaside.androidx.compose.runtime.x1_2;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import api.ApiClient;

import preferences.PreferencesProvider;

import color.ColorConverter;

import com.tellefen.android.core.notification.EGMessagingService;

import kotlin.Unit;

import compat.InfoFlags;

import kotlin.jvm.functions.Function0;


import java.math.BigInteger;
import java.security.SecureRandom;

import kotlin.collections.o_2;

import state.StateStore;


public final class SettingsValueProvider implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 18 pick a listed case, and any other value, negative
     * numbers included, falls to the default preference read.
     */
    public final int kind;

    public SettingsValueProvider(int kind) {
        this.kind = kind;
    }

    @Override // J7.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    {
                        // Rounds the screen width up to the next multiple of 250 pixels: 1080
                        // gives 4.32 steps, ceiling 5, so 1250; exactly 1000 stays 1000, and 0
                        // stays 0.
                        double widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                        double step = 250;
                        return (int) (Math.ceil(widthPixels / step) * step);
                    }
                case 1:
                    {
                        // Parses two fixed hex colors, converts each through ColorConverter and
                        // hands both boxed values on together.
                        long startColor = ColorConverter.fromArgb(Color.parseColor("#f85032"));
                        Object start = ColorConverter.box(startColor);
                        long endColor = ColorConverter.fromArgb(Color.parseColor("#e73827"));
                        return o_2.f(start, ColorConverter.box(endColor));
                    }
                case 2:
                    return v_2.f("", x1_2.b);
                case 3:
                    return v_2.f(null, x1_2.b);
                case 4:
                    return PreferencesProvider.get("fcm_topic");
                case 5:
                    return v_2.f(Boolean.TRUE, x1_2.b);
                case 6:
                    return x1_2.b(0);
                case 7:
                    return v_2.f(Boolean.FALSE, x1_2.b);
                case 8:
                    return v_2.f(Boolean.FALSE, x1_2.b);
                case 9:
                    return v_2.f(Boolean.TRUE, x1_2.b);
                case 10:
                    return Unit.INSTANCE;
                case 11:
                    return o_2.f(new String[]{"S", "M", "T", "W", "T", "F", "S"});
                case 12:
                    {
                        Context context = ApiClient.getContext();
                        // The component is created once and shared.
                        // The application context is preferred so the shared component
                        // does not keep a shorter-lived context alive; the given context
                        // is used only when it has none.
                        // Every call returns the provider's value from the one shared component.
                        return AppUpdateManagerFactory.create(context);
                    }
                case 13:
                    return StateStore.INSTANCE.current();
                case 14:
                    {
                        return PreferencesProvider.get("new-sub-pref");
                    }
                case 15:
                    {
                        // 130 random bits printed in base 32 give at most 26 characters (130 / 5),
                        // and fewer when the high bits are zero, since BigInteger drops leading
                        // zeros.
                        SecureRandom random = new SecureRandom();
                        return new BigInteger(130, random).toString(32);
                    }
                case 16:
                    {
                        String versionName = ApiClient.INSTANCE.getPackageInfo().versionName;
                        // Maps a missing version name to the empty string, so this case never
                        // returns null.
                        return versionName == null ? "" : versionName;
                    }
                case 17:
                    {
                        // Bundle.getString with a default returns the fixed fallback when the
                        // application metadata lacks this key.
                        return ApiClient.applicationInfo().metaData
                                .getString("com.tellefen.android.core.APPLICATION_ID", "com.example.android.core");
                    }
                case 18:
                    {
                        Context context = ApiClient.getContext();
                        ComponentName name = new ComponentName(context, EGMessagingService.class);
                        // API 33 added the getServiceInfo overload that takes a flags object;
                        // older releases only take the int form, so the branch picks by SDK level.
                        // Either way getServiceInfo can throw the checked NameNotFoundException,
                        // which the outer catch rethrows.
                        return Build.VERSION.SDK_INT >= 33
                                ? ApiClient.getContext().getPackageManager().getServiceInfo(name, InfoFlags.metaData()).metaData
                                : ApiClient.getContext().getPackageManager().getServiceInfo(name, 128).metaData;
                    }
                default:
                    return PreferencesProvider.get("core");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
