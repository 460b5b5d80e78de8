/*
 * A Gson model of the step four activation reply, read by Step4ResponseCallback: status decides
 * success, the message is shown to the user, and an errorcode of 404 leads to a failed step five.
 * Each field stays null when the JSON omits it.
 */
package app.register.step4.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationResponse {

    @SerializedName("errorcode")
    private Integer errorCode;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private Boolean status;

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActivationResponse) {
                ActivationResponse activationResponse = (ActivationResponse) obj;
                // The fields are compared in a different order from hashCode, but both cover the
                // same three fields, so equal objects get equal hashes.
                if (Intrinsics.areEqual(this.status, activationResponse.status) && Intrinsics.areEqual(this.message, activationResponse.message) && Intrinsics.areEqual(this.errorCode, activationResponse.errorCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean statusValue = this.status;
        int errorCodeHash = 0;
        // The hash is (h(status)*31 + h(message))*31 + h(errorCode), with nulls as 0. For example,
        // with only errorCode 404 set the result is 404.
        int hashCode = (statusValue != null ? statusValue.hashCode() : 0) * 31;
        String text = this.message;
        int combinedHash = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        Integer code = this.errorCode;
        if (code != null) {
            errorCodeHash = code.hashCode();
        }
        return combinedHash + errorCodeHash;
    }

    @Override
    public String toString() {
        // Produces text such as ActivationResponse(status=false, message=Not found,
        // errorcode=404), and null fields print as null.
        StringBuilder newBuilderFrom = StringHelper.newBuilderFrom("ActivationResponse(status=");
        newBuilderFrom.append(this.status);
        newBuilderFrom.append(", message=");
        newBuilderFrom.append(this.message);
        newBuilderFrom.append(", errorcode=");
        newBuilderFrom.append(this.errorCode);
        newBuilderFrom.append(")");
        return newBuilderFrom.toString();
    }
}
