// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.parameter;

import java.util.Arrays;
import java.util.List;

/**
 * Koin 1.0 ParameterList: the values given with parametersOf.
 */
public final class ParameterList {
    public final List<Object> values;

    /**
     * Has no component1 to component5 accessors, unlike Koin's ParameterList.
     */
    public ParameterList(Object... values) {
        this.values = Arrays.asList(values);
    }

    @Override
    public String toString() {
        return "ParameterList" + values;
    }
}
