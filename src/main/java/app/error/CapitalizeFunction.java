/*
 * A reusable one-argument Kotlin function object that turns a lower-case first character into its
 * title-case or upper-case form and leaves the rest of the string unchanged. INSTANCE is a shared
 * instance for callers that need a Function1<String, CharSequence>.
 */
package app.error;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

public final class CapitalizeFunction extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public static final CapitalizeFunction INSTANCE = new CapitalizeFunction();

    public CapitalizeFunction() {
        // super(1) gives the lambda an arity of one argument.
        super(1);
    }

    @Override
    public CharSequence invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        Intrinsics.checkNotNullParameter(str, "$this$capitalize");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        Intrinsics.checkNotNullParameter(str, "$this$capitalize");
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Empty strings, and strings whose first char is not lower case (for example "Abc" or
        // "1bc"), are returned as passed.
        if ((str.length() > 0) && Character.isLowerCase(str.charAt(0))) {
            char first = str.charAt(0);
            StringBuilder builder = new StringBuilder();
            // Prefer the title-case form where it differs from the upper-case one
            char titleCase = Character.toTitleCase(first);
            // For most letters title case equals upper case, so the else branch runs: "hello"
            // becomes "H" + "ello". A few digraph characters have a distinct title-case form,
            // which is used instead.
            if (titleCase != Character.toUpperCase(first)) {
                builder.append(titleCase);
            } else {
                String head = str.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(head, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                // Upper-casing follows the default locale, so the same input can give different
                // results on devices with different locales.
                String upperHead = head.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperHead, "(this as java.lang.String).toUpperCase(locale)");
                builder.append(upperHead);
            }
            String tail = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(tail, "(this as java.lang.String).substring(startIndex)");
            str = builder.append(tail).toString();
            Intrinsics.checkNotNullExpressionValue(str, "StringBuilder().apply(builderAction).toString()");
        }
        return str;
    }
}
