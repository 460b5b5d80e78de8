// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.a.e;

import kotlin.jvm.functions.Function0;

/**
 * Koin 1.0 emptyParameterDefinition: builds an empty ParameterList.
 */
public final class b_2 implements Function0<a> {
    public static final b_2 c = new b_2();

    @Override
    public a invoke() {
        return new a();
    }
}
