/*
 * Gson model of the step-one validation reply: a nullable status flag, a nested ValidationResult
 * carrying the short URL, and a message. equals and hashCode cover all three fields and reach into
 * the nested result through its own equals and hashCode.
 */
package app.register.validation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationStepOneResponse {

    @SerializedName("status")
    private Boolean status;

    /**
     * Null when the reply has no response object, so callers must check it before reading the
     * short URL.
     */
    @SerializedName("response")
    private ValidationResult response;

    @SerializedName("message")
    private String message;

    public final Boolean getStatus() {
        return status;
    }

    public final ValidationResult getResponse() {
        return response;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ValidationStepOneResponse) {
            ValidationStepOneResponse that = (ValidationStepOneResponse) o;
            return Intrinsics.areEqual(status, that.status)
                    && Intrinsics.areEqual(response, that.response)
                    && Intrinsics.areEqual(message, that.message);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold as ValidationStepTwoResponse, starting from the status hash;
        // when status, response and message are all null, the result is 0.
        int result = status != null ? status.hashCode() : 0;
        result = result * 31 + (response != null ? response.hashCode() : 0);
        result = result * 31 + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ValidationStepOneResponse(status=" + status + ", response=" + response + ", message=" + message + ")";
    }
}
