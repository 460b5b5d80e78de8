// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.core.parameter;

import kotlin.jvm.functions.Function0;

/**
 * Koin 1.0 emptyParameterDefinition: builds an empty ParameterList.
 */
public final class EmptyParameterDefinition implements Function0<ParameterList> {
    public static final EmptyParameterDefinition INSTANCE = new EmptyParameterDefinition();

    @Override
    public ParameterList invoke() {
        return new ParameterList();
    }
}
