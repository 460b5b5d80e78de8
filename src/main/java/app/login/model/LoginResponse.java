/*
 * Gson wrapper for a login reply whose "success" object is parsed into a LoginSuccess. When the
 * key is absent, Gson leaves the field null and getSuccess returns that null, so callers must
 * check it. Equality and hash delegate to that single nested object, with null equal to null and
 * hashing to 0.
 */
package app.login.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class LoginResponse {
    @SerializedName("success")
    private LoginSuccess success;

    public final LoginSuccess getSuccess() {
        return success;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginResponse) {
                LoginResponse that = (LoginResponse)other;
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
        LoginSuccess value = this.success;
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
        StringBuilder builder = StringHelper.newBuilderFrom("LoginResponse(loginSuccess=");
        // A null success is appended as the text null.
        builder.append(this.success);
        builder.append(")");
        return builder.toString();
    }
}
