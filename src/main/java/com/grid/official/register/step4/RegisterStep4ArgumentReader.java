/*
 * Supplies one string argument of a RegisterStep4Fragment when invoked, with the bundle key chosen
 * by an index fixed at construction; the fragment wraps three instances in Lazy fields and reads
 * them through getValue.
 */
package com.grid.official.register.step4;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one string argument of the fragment: 0 = activation code, 1 = e-mail, 2 = source page.
 */
public final class RegisterStep4ArgumentReader extends Lambda<String> implements Function0<String> {
    /**
     * Selects the bundle key in invoke; the fragment builds readers with 0, 1 and 2.
     */
    public final int argumentIndex;
    public final RegisterStep4Fragment fragment;

    @Override
    public final String invoke() {
        int index = argumentIndex;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    // Any index other than 0, 1 or 2 reaches throw null, which raises a
                    // NullPointerException.
                    throw null;
                }
                // A fragment with no arguments bundle yields null rather than failing.
                Bundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("fromPage") : null;
            }
            Bundle arguments = fragment.getArguments();
            return arguments != null ? arguments.getString("email") : null;
        }
        Bundle arguments = fragment.getArguments();
        return arguments != null ? arguments.getString("activationcode") : null;
    }

    public RegisterStep4ArgumentReader(int argumentIndex, RegisterStep4Fragment fragment) {
        // An arity of zero for the Kotlin Lambda base matches Function0.
        super(0);
        this.argumentIndex = argumentIndex;
        this.fragment = fragment;
    }
}
