/*
 * A Gson model of a sign-up reply: a status flag, an OTP activation code and a message. Each field
 * is mapped from its JSON key and stays null when that key is absent. Equality and hashing compare
 * all three fields with null-safe checks.
 */
package app.register.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpResponse {

    @SerializedName("otp_activation_code")
    private String activationCode;

    @SerializedName("status")
    private Boolean status;

    @SerializedName("message")
    private String message;

    public final String getActivationCode() {
        return this.activationCode;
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
            if (obj instanceof SignUpResponse) {
                SignUpResponse signUpResponse = (SignUpResponse) obj;
                // Two responses are equal when status, activation code and message all match. Two
                // nulls count as a match.
                if (Intrinsics.areEqual(this.status, signUpResponse.status) && Intrinsics.areEqual(this.activationCode, signUpResponse.activationCode) && Intrinsics.areEqual(this.message, signUpResponse.message)) {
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
        int messageHash = 0;
        // The hash is (h(status)*31 + h(code))*31 + h(message), with null counting as 0. For
        // example, with all fields null it is 0.
        int hashCode = (statusValue != null ? statusValue.hashCode() : 0) * 31;
        String code = this.activationCode;
        int combinedHash = (hashCode + (code != null ? code.hashCode() : 0)) * 31;
        String text = this.message;
        if (text != null) {
            messageHash = text.hashCode();
        }
        return combinedHash + messageHash;
    }

    @Override
    public String toString() {
        // Lists status, activation code and message in that order. StringHelper.appendTwo adds the
        // message and the closing parenthesis.
        StringBuilder newBuilderFrom = StringHelper.newBuilderFrom("SignUpResponse(status=");
        newBuilderFrom.append(this.status);
        newBuilderFrom.append(", activationcode=");
        newBuilderFrom.append(this.activationCode);
        newBuilderFrom.append(", message=");
        return StringHelper.appendTwo(newBuilderFrom, this.message, ")");
    }
}
