/*
 * Supplies one navigation argument of RegisterStep2Fragment as a String, chosen by index: 0
 * birthdate, 1 fromPage, 2 fullname, 3 gender, 4 phone, 5 default_short_url. The owner's bundle is
 * fetched at invoke time, so a lookup built during field initialization still sees arguments set
 * on the fragment later. A null bundle or an absent key gives null.
 */
package com.grid.official.register.step2;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Step2ArgLookup extends Lambda<String> implements Function0<String> {
    /**
     * Selects the argument key. The numbering differs from Step3ArgLookup's, so the two classes'
     * values cannot be swapped.
     */
    public final int index;
    public final RegisterStep2Fragment owner;

    public Step2ArgLookup(int index, RegisterStep2Fragment owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final String invoke() {
        int index = this.index;
        String result = null;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    Bundle bundle = this.owner.getArguments();
                    if (bundle != null) {
                        result = bundle.getString("fullname");
                    }
                    return result;
                } else if (index == 3) {
                    Bundle bundle = this.owner.getArguments();
                    if (bundle != null) {
                        result = bundle.getString("gender");
                    }
                    return result;
                } else if (index == 4) {
                    Bundle bundle = this.owner.getArguments();
                    if (bundle != null) {
                        result = bundle.getString("phone");
                    }
                    return result;
                } else if (index != 5) {
                    // Any index outside 0 to 5 ends here, and throw null raises a
                    // NullPointerException.
                    throw null;
                } else {
                    Bundle bundle = this.owner.getArguments();
                    if (bundle != null) {
                        result = bundle.getString("default_short_url");
                    }
                    return result;
                }
            }
            // Reached only for index 1, after the branch for index 0 has been passed.
            Bundle bundle = this.owner.getArguments();
            if (bundle != null) {
                result = bundle.getString("fromPage");
            }
            return result;
        }
        // Reached only for index 0.
        Bundle bundle = this.owner.getArguments();
        if (bundle != null) {
            result = bundle.getString("birthdate");
        }
        return result;
    }
}
