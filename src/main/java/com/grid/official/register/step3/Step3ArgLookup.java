/*
 * Lets RegisterStep3Fragment read its navigation arguments on demand. Each instance is fixed to
 * one index, and invoke maps 0 birthdate, 1 email, 2 fromPage, 3 fullname, 4 gender, 5 phone, 6
 * default_short_url. Unlike Step2ArgLookup, index 1 is "email" and index 2 is "fromPage", so
 * numbers from the two classes are not interchangeable.
 */
package com.grid.official.register.step3;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one string argument of RegisterStep3Fragment, chosen by index. A null bundle or a missing
 * key yields null.
 */
public final class Step3ArgLookup extends Lambda<String> implements Function0<String> {
    public final int index;
    public final RegisterStep3Fragment owner;

    public Step3ArgLookup(int index, RegisterStep3Fragment owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final String invoke() {
        String result = null;
        // getArguments is called on every invoke rather than at construction, so an instance made
        // during field initialization sees arguments set on the fragment afterwards.
        switch (this.index) {
            case 0:
                Bundle bundle = this.owner.getArguments();
                if (bundle != null) {
                    result = bundle.getString("birthdate");
                }
                return result;
            case 1:
                Bundle bundle2 = this.owner.getArguments();
                if (bundle2 != null) {
                    result = bundle2.getString("email");
                }
                return result;
            case 2:
                Bundle bundle3 = this.owner.getArguments();
                if (bundle3 != null) {
                    result = bundle3.getString("fromPage");
                }
                return result;
            case 3:
                Bundle bundle4 = this.owner.getArguments();
                if (bundle4 != null) {
                    result = bundle4.getString("fullname");
                }
                return result;
            case 4:
                Bundle bundle5 = this.owner.getArguments();
                if (bundle5 != null) {
                    result = bundle5.getString("gender");
                }
                return result;
            case 5:
                Bundle bundle6 = this.owner.getArguments();
                if (bundle6 != null) {
                    result = bundle6.getString("phone");
                }
                return result;
            case 6:
                Bundle bundle7 = this.owner.getArguments();
                if (bundle7 != null) {
                    result = bundle7.getString("default_short_url");
                }
                return result;
            // Any index outside 0 to 6 ends here, and throw null raises a NullPointerException.
            default:
                throw null;
        }
    }
}
