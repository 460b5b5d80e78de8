/*
 * Gson wrapper for a social login reply whose "success" object is parsed into a Success rather
 * than a LoginSuccess. A missing key leaves the field null, and getSuccess passes that null
 * straight through. Equality and hash reduce to that one object, so two replies match exactly when
 * their Success values are equal or both null.
 */
package app.login.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class LoginSocialResponse {
    @SerializedName("success")
    private Success success;

    public final Success getSuccess() {
        return success;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginSocialResponse) {
                LoginSocialResponse that = (LoginSocialResponse)other;
                if (Objects.equals(this.success, that.success)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Success value = this.success;
        int hash;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("LoginSocialResponse(success=");
        // Appends the nested value through Success.toString, or null when absent.
        builder.append(this.success);
        builder.append(")");
        return builder.toString();
    }
}
