/*
 * Core of the dependency container. It is built around a KoinContext and keeps references to that
 * context's registries. loadModules calls each module factory with the context and walks the
 * resulting ModuleDefinition tree. Each module gets a Path saved in the PathRegistry. Each bean
 * definition is copied with the module's flags, path and derived name, clears any equal cached
 * instance holder, and is then declared in the BeanRegistry. Companion.createWithDefaults builds a
 * Koin on a new context with empty registries.
 */
package org.koin.core;

import org.koin.core.bean.BeanRegistry;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.holder.InstanceHolder;
import org.koin.core.path.PathRegistry;
import org.koin.core.property.PropertyRegistry;
import org.koin.core.scope.ScopeRegistry;
import org.koin.core.time.MeasureKt;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.path.Path;
import org.koin.log.EmptyLogger;
import org.koin.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Koin {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so every Koin instance logs through the same logger, and replacing it changes output
     * for all of them.
     */
    public static Logger logger = new EmptyLogger();
    public final KoinContext koinContext;
    public final PropertyRegistry propertyResolver;
    public final BeanRegistry beanRegistry;
    public final PathRegistry pathRegistry;
    public final InstanceFactory instanceFactory;

    /**
     * The fields copy references out of the context and its instance registry, so they share state
     * with it.
     */
    public Koin(KoinContext koinContext, DefaultConstructorMarker marker) {
        this.koinContext = koinContext;
        propertyResolver = koinContext.propertyResolver;
        // The registries are read once here and stay fixed for this Koin's life.
        InstanceRegistry instanceRegistry = koinContext.instanceRegistry;
        beanRegistry = instanceRegistry.beanRegistry;
        pathRegistry = instanceRegistry.pathRegistry;
        instanceFactory = instanceRegistry.instanceFactory;
    }

    /**
     * Registers one module's definitions under a derived path and then recurses into its children.
     * Each child receives this module's path as parentPath.
     */
    public final void registerDefinitions(ModuleDefinition module, ModuleDefinition parent, Path parentPath) {
        // parent is null for top-level modules, so parentModulePath is then null and only the
        // module's own path is used.
        String modulePath = module.path;
        String parentModulePath = parent != null ? parent.path : null;
        // Build the module's path from its own and its parent's dotted paths
        Path path;
        if (Intrinsics.areEqual(modulePath, "")) {
            path = pathRegistry.root;
        } else {
            // Example: parent "a" and module "b" give "a.b". This is split into "a" and "b", and
            // each segment wraps the previous value: ("b", ("a", root)).
            String fullPath = (parentModulePath == null || parentModulePath.length() == 0)
                    ? modulePath : parentModulePath + "." + modulePath;
            // A limit of 0 means no limit, and empty segments are kept, so "a..b" yields a middle
            // segment named "".
            List<String> segments = StringsKt.split(fullPath, new String[]{"."}, false, 0);
            path = pathRegistry.root;
            for (String segment : segments) {
                path = new Path(segment, path);
            }
        }
        // For a child module, only the last segment is kept and reattached to the parent's path.
        // The prefix built above is discarded.
        if (!Intrinsics.areEqual(parentPath, new Path("", null))) {
            // Example: a child "x.y" under parent path ("a", root) builds ("y", ("x", ("a",
            // root))) above, then becomes ("y", ("a", root)).
            path = new Path(path.name, parentPath);
        }
        pathRegistry.paths.add(path);
        Path pathParent = path.parent;
        if (pathParent != null) {
            // Only the direct parent is passed to savePath. The module's own path was added to
            // paths just above.
            pathRegistry.savePath(pathParent);
        }
        for (BeanDefinition definition : module.definitions) {
            // A true flag on the module applies to all of its definitions. Otherwise each
            // definition keeps its own flag.
            boolean createdAtStart = module.createOnStart;
            if (!createdAtStart) {
                createdAtStart = definition.isEager;
            }
            boolean override = module.override;
            if (!override) {
                override = definition.allowOverride;
            }
            // An empty name gives the derived name: the path's string form, a dot, then
            // primaryTypeName. At the empty path the name is just primaryTypeName.
            String name = definition.name.length() == 0
                    ? (Intrinsics.areEqual(path, new Path("", null)) ? "" : path + ".") + definition.primaryTypeName
                    : definition.name;
            // Types, kind, attributes and the factory are reused as they are. The module keeps its
            // original definition, and only the copy with the merged flags, path and name is
            // declared.
            BeanDefinition copy = new BeanDefinition<>(name, definition.primaryType, definition.types, path, definition.kind,
                    createdAtStart, override, definition.attributes, definition.definition);
            // Entries whose bean equals the new copy are removed before the copy is registered, so
            // re-registering drops the earlier entry.
            ArrayList<InstanceHolder<?>> staleHolders = new ArrayList<>();
            // Intrinsics.areEqual calls equals on the holder's bean, so BeanDefinition.equals
            // decides which holders count as the same bean.
            for (InstanceHolder<?> holder : instanceFactory.instances) {
                if (Intrinsics.areEqual(holder.getBean(), copy)) {
                    staleHolders.add(holder);
                }
            }
            // Matches are collected during the scan and removed afterward, so instances is not
            // changed while it is being iterated.
            instanceFactory.instances.removeAll(staleHolders);
            beanRegistry.declare(copy);
        }
        for (ModuleDefinition child : module.subModules) {
            // Children are registered only after all of this module's definitions. Each child gets
            // this module and its final path, so deeper nesting recurses more deeply.
            registerDefinitions(child, module, path);
        }
    }

    /**
     * Factories run in collection order, each receiving this Koin's context, and each returned
     * tree is fully registered before the next factory runs.
     */
    public final Koin loadModules(Collection<? extends Function1<? super KoinContext, ModuleDefinition>> modules) {
        double duration = MeasureKt.measureDuration((Function0<Unit>) () -> {
            for (Function1<? super KoinContext, ModuleDefinition> moduleFactory : modules) {
                // Every top-level module starts with no parent and the empty path.
                registerDefinitions(moduleFactory.invoke(koinContext), null, new Path("", null));
            }
            // The count is the registry's total size, so it includes definitions from earlier
            // loadModules calls as well as this batch.
            logger.info("[modules] loaded " + beanRegistry.definitions.size() + " definitions");
            return Unit.INSTANCE;
        });
        // measureDuration returns the time taken by the whole block, including the count log
        // above.
        logger.info("[modules] loaded in " + duration + " ms");
        // Returns this so calls can be chained.
        return this;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * create(context) with its defaults: only bit 1 of defaultsMask (the context left to its
         * default) builds a fresh context; the context passed is not used. Without that bit,
         * `throw null` raises a NullPointerException.
         */
        public static Koin createWithDefaults(Companion companion, KoinContext context, int defaultsMask) {
            KoinContext koinContext;
            if ((defaultsMask & 1) != 0) {
                InstanceFactory instanceFactory = new InstanceFactory();
                PropertyRegistry propertyRegistry = new PropertyRegistry();
                // One ScopeRegistry is passed to both InstanceRegistry and KoinContext, so the two
                // share it.
                ScopeRegistry scopeRegistry = new ScopeRegistry();
                InstanceRegistry instanceRegistry = new InstanceRegistry(new BeanRegistry(), instanceFactory, new PathRegistry(), scopeRegistry);
                // The final argument is the DefaultConstructorMarker, passed as null.
                koinContext = new KoinContext(instanceRegistry, scopeRegistry, propertyRegistry, null);
            } else {
                koinContext = null;
            }
            if (koinContext != null) {
                return new Koin(koinContext, null);
            }
            throw null;
        }
    }
}
