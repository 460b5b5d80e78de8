package com.grid.official.register.step3;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one string argument of RegisterStep3Fragment, chosen by index. The strings in invoke are
 * the bundle keys. A null bundle or a missing key yields null.
 */
public final class Step3ArgLookup extends Lambda<String> implements Function0<String> {
    public final int index;
    /**
     * Must be a RegisterStep3Fragment; invoke casts it and throws ClassCastException otherwise.
     */
    public final Object owner;

    public Step3ArgLookup(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final String invoke() {
        String emailKey = "email";
        String fullnameKey = "fullname";
        String genderKey = "gender";
        String birthdateKey = "birthdate";
        String phoneKey = "phone";
        String fromPageKey = "fromPage";
        String defaultShortUrlKey = "default_short_url";
        String result = null;
        // 0 birthdate, 1 email, 2 fromPage, 3 fullname, 4 gender, 5 phone, 6 default_short_url.
        // These match the numbers passed in the RegisterStep3Fragment constructor.
        switch (this.index) {
            case 0:
                Bundle bundle = ((RegisterStep3Fragment) this.owner).getArguments();
                if (bundle != null) {
                    result = bundle.getString(birthdateKey);
                }
                return result;
            case 1:
                Bundle bundle2 = ((RegisterStep3Fragment) this.owner).getArguments();
                if (bundle2 != null) {
                    result = bundle2.getString(emailKey);
                }
                return result;
            case 2:
                Bundle bundle3 = ((RegisterStep3Fragment) this.owner).getArguments();
                if (bundle3 != null) {
                    result = bundle3.getString(fromPageKey);
                }
                return result;
            case 3:
                Bundle bundle4 = ((RegisterStep3Fragment) this.owner).getArguments();
                if (bundle4 != null) {
                    result = bundle4.getString(fullnameKey);
                }
                return result;
            case 4:
                Bundle bundle5 = ((RegisterStep3Fragment) this.owner).getArguments();
                if (bundle5 != null) {
                    result = bundle5.getString(genderKey);
                }
                return result;
            case 5:
                Bundle bundle6 = ((RegisterStep3Fragment) this.owner).getArguments();
                if (bundle6 != null) {
                    result = bundle6.getString(phoneKey);
                }
                return result;
            case 6:
                Bundle bundle7 = ((RegisterStep3Fragment) this.owner).getArguments();
                if (bundle7 != null) {
                    result = bundle7.getString(defaultShortUrlKey);
                }
                return result;
            default:
                // Any index outside 0 to 6 throws a NullPointerException.
                throw null;
        }
    }
}
