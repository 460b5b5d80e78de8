package h.o;

import androidx.lifecycle.ViewModel;

/** androidx.lifecycle.ViewModel under its short name. */
public abstract class t extends ViewModel {
}
