/*
 * A mutable pair holding an error's URL and its message. The constructor rejects null for either
 * value.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {
    public String errorMessage;
    public String errorUrl;

    public ErrorInfo(String errorUrl, String errorMessage) {
        Intrinsics.checkNotNullParameter(errorUrl, "errorUrl");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorUrl = errorUrl;
        this.errorMessage = errorMessage;
    }
}
