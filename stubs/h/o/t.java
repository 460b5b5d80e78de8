// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.o;

import androidx.lifecycle.ViewModel;

/** androidx.lifecycle.ViewModel under its short name. */
public abstract class t extends ViewModel {
}
