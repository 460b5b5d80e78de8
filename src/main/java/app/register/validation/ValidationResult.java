/*
 * Gson model for the nested part of the step-one reply, holding one default_short_url string and
 * compared by that value alone.
 */
package app.register.validation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationResult {

    @SerializedName("default_short_url")
    private String defaultShortUrl;

    public final String getDefaultShortUrl() {
        return defaultShortUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ValidationResult) {
            ValidationResult that = (ValidationResult) o;
            return Intrinsics.areEqual(defaultShortUrl, that.defaultShortUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null URL hashes to 0, which matches equals, where two null URLs are equal.
        return defaultShortUrl != null ? defaultShortUrl.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ValidationResult(default_short_url=" + defaultShortUrl + ")";
    }
}
