// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.c.f.n;

/**
 * A library function under a short name: p is Koin's startKoin (it belongs with the Koin
 * stand-in).
 */
public final class q {
    private q() {
    }

    /** Koin 1.0 ComponentCallbacks.startKoin$default(androidContext, modules, extraProperties,
     * loadPropertiesFromFile, logger): mask bit 16 defaults the logger to the EmptyLogger. */
    public static f.a.a.b_2 p(android.content.ComponentCallbacks receiver, android.content.Context androidContext,
            java.util.List<? extends kotlin.jvm.functions.Function1<? super f.a.a.c, f.a.d.a.a>> modules,
            java.util.Map<String, Object> extraProperties, boolean loadPropertiesFromFile, f.a.f.b_2 logger, int mask) {
        return org.koin.standalone.StandAloneContext.startKoin(modules, (mask & 16) != 0 ? new f.a.f.a() : logger);
    }
}
