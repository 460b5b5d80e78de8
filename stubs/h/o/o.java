// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.o;

import androidx.lifecycle.Observer;

/** androidx.lifecycle.Observer under its short name: a(value) is onChanged(value). */
public interface o<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
