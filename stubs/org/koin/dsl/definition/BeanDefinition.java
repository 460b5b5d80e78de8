// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.dsl.definition;

import org.koin.core.parameter.ParameterList;
import org.koin.dsl.path.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Koin 1.0 BeanDefinition: name, primary type, bound types, path, kind, flags, attributes and the
 * definition function called with the ParameterList. Equal when name, type and path are.
 */
public final class BeanDefinition<T> {
    public final String primaryTypeName;
    public final String name;
    public final KClass<?> primaryType;
    public final List<KClass<?>> types;
    public final Path path;
    public final Kind kind;
    public final boolean isEager;
    public final boolean allowOverride;
    public final HashMap<String, Object> attributes;
    public final Function1<? super ParameterList, ? extends T> definition;

    public BeanDefinition(String name, KClass<?> primaryType, List<KClass<?>> types, Path path, Kind kind, boolean isEager,
               boolean allowOverride, HashMap<String, Object> attributes, Function1<? super ParameterList, ? extends T> definition) {
        this.name = name;
        this.primaryType = primaryType;
        this.types = types;
        this.path = path;
        this.kind = kind;
        this.isEager = isEager;
        this.allowOverride = allowOverride;
        this.attributes = attributes;
        this.definition = definition;
        primaryTypeName = JvmClassMappingKt.getJavaClass(primaryType).getCanonicalName();
    }

    /** the constructor with defaults: mask bits 2, 3, 4 and 7 default types, path, kind and attributes. */
    public BeanDefinition(String name, KClass<?> primaryType, List<KClass<?>> types, Path path, Kind kind, boolean isEager,
               boolean allowOverride, HashMap<String, Object> attributes, Function1<? super ParameterList, ? extends T> definition, int mask) {
        // Mask bits 0, 5 and 6 are ignored, so name, isEager and allowOverride keep the passed
        // values, where Koin 1.0 would use an empty name and false.
        this(name, primaryType, (mask & 4) != 0 ? new ArrayList<>() : types, (mask & 8) != 0 ? new Path("", null) : path,
                (mask & 16) != 0 ? Kind.Single : kind, isEager, allowOverride, (mask & 128) != 0 ? new HashMap<>() : attributes, definition);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BeanDefinition && name.equals(((BeanDefinition<?>) other).name) && primaryType.equals(((BeanDefinition<?>) other).primaryType)
                && path.equals(((BeanDefinition<?>) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, primaryType, path);
    }
}
