/*
 * Supplies one string argument of a RegisterStep5Fragment when invoked, with the bundle key picked
 * by an index fixed at construction; a fragment with no arguments bundle yields null.
 */
package com.grid.official.register.step5;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one string argument of the fragment: 0 = e-mail, 1 = source page, 2 = registration response.
 */
public final class RegisterStep5ArgumentReader extends Lambda<String> implements Function0<String> {
    /**
     * Selects the bundle key in invoke; the fragment builds readers with 0, 1 and 2.
     */
    public final int argumentIndex;
    public final RegisterStep5Fragment fragment;

    @Override
    public final String invoke() {
        int index = argumentIndex;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    // Any other index reaches throw null, which raises a NullPointerException.
                    throw null;
                }
                Bundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("response") : null;
            }
            Bundle arguments = fragment.getArguments();
            return arguments != null ? arguments.getString("fromPage") : null;
        }
        Bundle arguments = fragment.getArguments();
        return arguments != null ? arguments.getString("email") : null;
    }

    public RegisterStep5ArgumentReader(int argumentIndex, RegisterStep5Fragment fragment) {
        // An arity of zero for the Kotlin Lambda base matches Function0.
        super(0);
        this.argumentIndex = argumentIndex;
        this.fragment = fragment;
    }
}
