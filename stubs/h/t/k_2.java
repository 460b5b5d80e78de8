// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.t;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** androidx.navigation.NavDirections under its short name: a() arguments, b() action id. */
public interface k_2 extends NavDirections {
    Bundle a();

    int b();

    @Override
    default Bundle getArguments() {
        return a();
    }

    @Override
    default int getActionId() {
        return b();
    }
}
