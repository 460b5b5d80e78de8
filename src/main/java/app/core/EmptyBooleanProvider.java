package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke() returns false on every call, autoboxed to Boolean.
 */
public final class EmptyBooleanProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final EmptyBooleanProvider INSTANCE = new EmptyBooleanProvider();

    public EmptyBooleanProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return false;
    }
}
