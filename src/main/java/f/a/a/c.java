package f.a.a;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class c implements di.core.c {
    public static final a d = new a(null);
    public final f.a.a.a.a a;
    public final f.a.a.h.b_2 b;
    public final f.a.a.g.a c;

    /**
     * Bundles the config, the property registry and the loader for b_2 to read.
     */
    public c(f.a.a.a.a config, f.a.a.h.b_2 propertyRegistry, f.a.a.g.a propertyLoader, DefaultConstructorMarker marker) {
        a = config;
        b = propertyRegistry;
        c = propertyLoader;
    }

    public static final class a {
        public a(DefaultConstructorMarker marker) {}
    }
}
