/*
 * Dialog button listener keyed by a code. The five shared instances cover codes 0 to 4, and for
 * each of them onClick does nothing, whichever button was pressed.
 */
package com.grid.official.bookmark;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public static final DialogButtonListener ACTION_0 = new DialogButtonListener(0);
    public static final DialogButtonListener ACTION_1 = new DialogButtonListener(1);
    public static final DialogButtonListener ACTION_2 = new DialogButtonListener(2);
    public static final DialogButtonListener ACTION_3 = new DialogButtonListener(3);
    public static final DialogButtonListener ACTION_4 = new DialogButtonListener(4);

    public final int code;

    public DialogButtonListener(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(code) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            // Only a code outside 0 to 4, possible through the public constructor, reaches this
            // throw, which raises a NullPointerException.
            default:
                throw null;
        }
    }
}
