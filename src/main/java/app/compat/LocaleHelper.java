/*
 * Wraps locale-list APIs for spans, editor hints and equality, plus failing a CompletableFuture
 * with a Retrofit HTTP error.
 */
package app.compat;

import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.view.inputmethod.EditorInfo;

import retrofit2.HttpException;

/**
 * Locale helpers.
 */
public final class LocaleHelper {
    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static void setHintLocales(EditorInfo editorInfo, LocaleList hintLocales) {
        editorInfo.hintLocales = hintLocales;
    }

    public static void completeWithHttpException(java.util.concurrent.CompletableFuture<?> continuation, HttpException error) {
        // Ignored if the future is already complete.
        continuation.completeExceptionally(error);
    }

    public static boolean equalsLocales(Object other, LocaleList localeList) {
        // localeList must be non-null. other may be anything; null or a non-LocaleList yields
        // false.
        return localeList.equals(other);
    }
}
