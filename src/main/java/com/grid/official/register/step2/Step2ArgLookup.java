package com.grid.official.register.step2;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one string argument of RegisterStep2Fragment, chosen by index: 0 birthdate, 1 fromPage, 2
 * fullname, 3 gender, 4 phone, 5 default_short_url.
 */
public final class Step2ArgLookup extends Lambda<String> implements Function0<String> {
    public final int index;
    /**
     * Must be a RegisterStep2Fragment; invoke casts it and throws ClassCastException otherwise.
     */
    public final Object owner;

    public Step2ArgLookup(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final String invoke() {
        int i = this.index;
        String result = null;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // A null bundle or a missing key yields null.
                    Bundle bundle = ((RegisterStep2Fragment) this.owner).getArguments();
                    if (bundle != null) {
                        result = bundle.getString("fullname");
                    }
                    return result;
                } else if (i == 3) {
                    Bundle bundle2 = ((RegisterStep2Fragment) this.owner).getArguments();
                    if (bundle2 != null) {
                        result = bundle2.getString("gender");
                    }
                    return result;
                } else if (i == 4) {
                    Bundle bundle3 = ((RegisterStep2Fragment) this.owner).getArguments();
                    if (bundle3 != null) {
                        result = bundle3.getString("phone");
                    }
                    return result;
                } else if (i != 5) {
                    // Any index outside 0 to 5 throws a NullPointerException.
                    throw null;
                } else {
                    Bundle bundle4 = ((RegisterStep2Fragment) this.owner).getArguments();
                    if (bundle4 != null) {
                        result = bundle4.getString("default_short_url");
                    }
                    return result;
                }
            }
            Bundle bundle6 = ((RegisterStep2Fragment) this.owner).getArguments();
            if (bundle6 != null) {
                result = bundle6.getString("fromPage");
            }
            return result;
        }
        Bundle bundle5 = ((RegisterStep2Fragment) this.owner).getArguments();
        if (bundle5 != null) {
            result = bundle5.getString("birthdate");
        }
        return result;
    }
}
