// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package f.a.d.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Koin 1.0 BeanDefinition: name, primary type, bound types, path, kind, flags, attributes and the
 * definition function called with the ParameterList. Equal when name, type and path are.
 */
public final class b_2<T> {
    public final String a_4;
    public final String c_3;
    public final KClass<?> d;
    public final List<KClass<?>> e;
    public final f.a.d.d.a f;
    public final c g;
    public final boolean h;
    public final boolean i;
    public final HashMap<String, Object> j_3;
    public final j.p.a.l_2<? super f.a.a.e.a, ? extends T> k;

    public b_2(String name, KClass<?> primaryType, List<KClass<?>> types, f.a.d.d.a path, c kind, boolean isEager,
               boolean allowOverride, HashMap<String, Object> attributes, j.p.a.l_2<? super f.a.a.e.a, ? extends T> definition) {
        c_3 = name;
        d = primaryType;
        e = types;
        f = path;
        g = kind;
        h = isEager;
        i = allowOverride;
        j_3 = attributes;
        k = definition;
        a_4 = JvmClassMappingKt.getJavaClass(primaryType).getCanonicalName();
    }

    /** the constructor with defaults: mask bits 2, 3, 4 and 7 default types, path, kind and attributes. */
    public b_2(String name, KClass<?> primaryType, List<KClass<?>> types, f.a.d.d.a path, c kind, boolean isEager,
               boolean allowOverride, HashMap<String, Object> attributes, j.p.a.l_2<? super f.a.a.e.a, ? extends T> definition, int mask) {
        this(name, primaryType, (mask & 4) != 0 ? new ArrayList<>() : types, (mask & 8) != 0 ? new f.a.d.d.a("", null) : path,
                (mask & 16) != 0 ? c.Single : kind, isEager, allowOverride, (mask & 128) != 0 ? new HashMap<>() : attributes, definition);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && c_3.equals(((b_2<?>) other).c_3) && d.equals(((b_2<?>) other).d)
                && f.equals(((b_2<?>) other).f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(c_3, d, f);
    }
}
