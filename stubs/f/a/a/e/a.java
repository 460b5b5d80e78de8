// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.a.e;

import java.util.Arrays;
import java.util.List;

/**
 * Koin 1.0 ParameterList: the values given with parametersOf.
 */
public final class a {
    public final List<Object> a_4;

    public a(Object... values) {
        a_4 = Arrays.asList(values);
    }

    @Override
    public String toString() {
        return "ParameterList" + a_4;
    }
}
