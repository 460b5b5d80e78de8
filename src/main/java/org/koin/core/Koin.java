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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Koin {
    public static final Companion Companion = new Companion(null);
    public static Logger logger = new EmptyLogger();
    public final KoinContext koinContext;
    public final PropertyRegistry propertyResolver;
    public final BeanRegistry beanRegistry;
    public final PathRegistry pathRegistry;
    public final InstanceFactory instanceFactory;

    /**
     * The fields copy references out of the context and its config, so they share state with it.
     */
    public Koin(KoinContext koinContext, DefaultConstructorMarker marker) {
        this.koinContext = koinContext;
        propertyResolver = koinContext.propertyResolver;
        InstanceRegistry config = koinContext.instanceRegistry;
        beanRegistry = config.beanRegistry;
        pathRegistry = config.pathRegistry;
        instanceFactory = config.instanceFactory;
    }

    /**
     * Registers one module's definitions under a derived path and then recurses into its children.
     * Each child receives this module's path as parentPath.
     */
    public final void registerDefinitions(ModuleDefinition module, ModuleDefinition parent, Path parentPath) {
        PathRegistry scopeTree = pathRegistry;
        String modulePath = module.path;
        String parentModulePath = parent != null ? parent.path : null;
        // Build the module's path from its own and its parent's dotted paths
        Path path;
        if (Intrinsics.areEqual(modulePath, "")) {
            path = scopeTree.root;
        } else {
            // Example: parent "a" and module "b" give "a.b". This is split into "a" and "b", and
            // each segment wraps the previous value: ("b", ("a", root)).
            String fullPath = (parentModulePath == null || parentModulePath.length() == 0)
                    ? modulePath : parentModulePath + "." + modulePath;
            Iterable segments = StringsKt.split(fullPath, new String[]{"."}, false, 0);
            path = scopeTree.root;
            for (String segment : (Iterable<String>) segments) {
                path = new Path(segment, path);
            }
        }
        // For a child module, only the last segment is kept and reattached to the parent's path.
        // The prefix built above is discarded.
        if (!Intrinsics.areEqual(parentPath, new Path("", null))) {
            path = new Path(path.name, parentPath);
        }
        PathRegistry tree = pathRegistry;
        tree.paths.add(path);
        Path pathParent = path.parent;
        if (pathParent != null) {
            tree.savePath(pathParent);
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
            BeanDefinition copy = new BeanDefinition<>(name, definition.primaryType, definition.types, path, definition.kind,
                    createdAtStart, override, definition.attributes, definition.definition);
            InstanceFactory instanceFactory = this.instanceFactory;
            // Entries whose bean equals the new copy are removed before the copy is registered, so
            // re-registering drops the earlier entry.
            ArrayList list = new ArrayList<>();
            for (Object instance : instanceFactory.instances) {
                if (Intrinsics.areEqual(((InstanceHolder) instance).getBean(), copy)) {
                    list.add(instance);
                }
            }
            instanceFactory.instances.removeAll(list);
            beanRegistry.declare(copy);
        }
        for (Object child : module.subModules) {
            registerDefinitions((ModuleDefinition) child, module, path);
        }
    }

    public final Koin loadModules(Collection<? extends Function1<? super KoinContext, ModuleDefinition>> modules) {
        double duration = MeasureKt.measureDuration((Function0<Unit>) () -> {
            for (Function1<? super KoinContext, ModuleDefinition> moduleFactory : modules) {
                // Every top-level module starts with no parent and the empty path.
                registerDefinitions(moduleFactory.invoke(koinContext), null, new Path("", null));
            }
            logger.info("[modules] loaded " + beanRegistry.definitions.size() + " definitions");
            return Unit.INSTANCE;
        });
        logger.info("[modules] loaded in " + duration + " ms");
        return this;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Only bit 1 of flags builds a fresh context. Without it, `throw null` raises a
         * NullPointerException.
         */
        public static Koin create$default(Companion companion, KoinContext context, int flags) {
            KoinContext koinContext;
            if ((flags & 1) != 0) {
                InstanceFactory instanceFactory = new InstanceFactory();
                PropertyRegistry propertyLoader = new PropertyRegistry();
                ScopeRegistry propertyRegistry = new ScopeRegistry();
                InstanceRegistry config = new InstanceRegistry(new BeanRegistry(), instanceFactory, new PathRegistry(), propertyRegistry);
                koinContext = new KoinContext(config, propertyRegistry, propertyLoader, null);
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
