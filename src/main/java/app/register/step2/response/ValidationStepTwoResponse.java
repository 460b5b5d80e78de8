/*
 * Gson model of the step-two validation reply: a nullable status flag, an extra string and a
 * message, compared by value. Only status and message have getters, and RegisterStep2Callback
 * reads both.
 */
package app.register.step2.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationStepTwoResponse {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("")
    private String response;

    @SerializedName("message")
    private String message;


    /**
     * A boxed Boolean that is null when the JSON omits status, so callers compare it with
     * Boolean.TRUE instead of unboxing it.
     */
    public final Boolean getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ValidationStepTwoResponse) {
            ValidationStepTwoResponse that = (ValidationStepTwoResponse) o;
            // Intrinsics.areEqual is null-safe, so two replies whose fields are all null are
            // equal.
            return Intrinsics.areEqual(status, that.status)
                    && Intrinsics.areEqual(response, that.response)
                    && Intrinsics.areEqual(message, that.message);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the status hash rather than 1, so a reply with every field null hashes to 0.
        int result = status != null ? status.hashCode() : 0;
        result = result * 31 + (response != null ? response.hashCode() : 0);
        result = result * 31 + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ValidationStepTwoResponse(status=" + status + ", response=" + response + ", message=" + message + ")";
    }
}
