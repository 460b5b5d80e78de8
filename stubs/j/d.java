// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package j;

import kotlin.Lazy;

/** kotlin.Lazy under its short name. of() gives a j.d that hands on to a kotlin.Lazy. */
public interface d<T> extends Lazy<T> {

    static <T> d<T> of(final Lazy<? extends T> lazy) {
        return new d<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
