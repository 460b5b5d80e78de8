package app.core;

import j.p.a.a;
import j.p.b.g_2;

/**
 * a() returns false on every call, autoboxed to Boolean.
 */
public final class EmptyBooleanProvider extends g_2 implements a<Boolean> {
    public static final EmptyBooleanProvider INSTANCE = new EmptyBooleanProvider();

    public EmptyBooleanProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return false;
    }
}
