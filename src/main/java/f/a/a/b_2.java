package f.a.a;

import j.t.l_2;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    public static final a g = new a(null);
    public static f.a.f.b_2 f_3 = new f.a.f.a();
    public final c e;
    public final f.a.a.g.a a_4;
    public final f.a.a.d.a b_4;
    public final f.a.a.f.a c;
    public final f.a.a.a.b_2 d;

    /**
     * The fields copy references out of the context and its config, so they share state with it.
     */
    public b_2(c koinContext, DefaultConstructorMarker marker) {
        this.e = koinContext;
        a_4 = koinContext.c;
        f.a.a.a.a config = koinContext.a;
        b_4 = config.b_4;
        c = config.d;
        d = config.c_3;
    }

    /**
     * Registers one module's definitions under a derived path and then recurses into its children.
     * Each child receives this module's path as parentPath.
     */
    public final void b(f.a.d.a.a module, f.a.d.a.a parent, f.a.d.d.a parentPath) {
        f.a.a.f.a scopeTree = c;
        String modulePath = module.c;
        String parentModulePath = parent != null ? parent.c : null;
        // Build the module's path from its own and its parent's dotted paths
        f.a.d.d.a path;
        if (Intrinsics.areEqual(modulePath, "")) {
            path = scopeTree.b;
        } else {
            // Example: parent "a" and module "b" give "a.b". This is split into "a" and "b", and
            // each segment wraps the previous value: ("b", ("a", root)).
            String fullPath = (parentModulePath == null || parentModulePath.length() == 0)
                    ? modulePath : parentModulePath + "." + modulePath;
            Iterable segments = l_2.x(fullPath, new String[]{"."}, false, 0, 6);
            path = scopeTree.b;
            for (String segment : (Iterable<String>) segments) {
                path = new f.a.d.d.a(segment, path);
            }
        }
        // For a child module, only the last segment is kept and reattached to the parent's path.
        // The prefix built above is discarded.
        if (!Intrinsics.areEqual(parentPath, new f.a.d.d.a("", null))) {
            path = new f.a.d.d.a(path.a, parentPath);
        }
        f.a.a.f.a tree = c;
        tree.a.add(path);
        f.a.d.d.a pathParent = path.b;
        if (pathParent != null) {
            tree.a(pathParent);
        }
        for (f.a.d.b.b_2 definition : module.a_4) {
            // A true flag on the module applies to all of its definitions. Otherwise each
            // definition keeps its own flag.
            boolean createdAtStart = module.d;
            if (!createdAtStart) {
                createdAtStart = definition.h;
            }
            boolean override = module.e;
            if (!override) {
                override = definition.i;
            }
            // An empty c_3 gives the derived name: the path's string form, a dot, then a_4. At the
            // empty path the name is just a_4.
            String name = definition.c_3.length() == 0
                    ? (Intrinsics.areEqual(path, new f.a.d.d.a("", null)) ? "" : path + ".") + definition.a_4
                    : definition.c_3;
            f.a.d.b.b_2 copy = new f.a.d.b.b_2<>(name, definition.d, definition.e, path, definition.g,
                    createdAtStart, override, definition.j_3, definition.k);
            f.a.a.a.b_2 instanceFactory = this.d;
            // Entries whose a() equals the new copy are removed before the copy is registered, so
            // re-registering drops the earlier entry.
            ArrayList list = new ArrayList<>();
            for (Object instance : instanceFactory.a) {
                if (Intrinsics.areEqual(((f.a.a.a.h.c) instance).a(), copy)) {
                    list.add(instance);
                }
            }
            instanceFactory.a.removeAll(list);
            b_4.a(copy);
        }
        for (Object child : module.b_4) {
            b((f.a.d.a.a) child, module, path);
        }
    }

    public final b_2 a(Collection<? extends Function1<? super c, f.a.d.a.a>> modules) {
        double duration = l_2.p((Function0<Unit>) () -> {
            for (Function1<? super c, f.a.d.a.a> moduleFactory : modules) {
                // Every top-level module starts with no parent and the empty path.
                b(moduleFactory.invoke(e), null, new f.a.d.d.a("", null));
            }
            f_3.a("[modules] loaded " + b_4.a.size() + " definitions");
            return Unit.INSTANCE;
        });
        f_3.a("[modules] loaded in " + duration + " ms");
        return this;
    }

    public static final class a {
        public a(DefaultConstructorMarker marker) {}

        /**
         * Only bit 1 of flags builds a fresh context. Without it, `throw null` raises a
         * NullPointerException.
         */
        public static b_2 a(a companion, c context, int flags) {
            c koinContext;
            if ((flags & 1) != 0) {
                f.a.a.a.b_2 instanceFactory = new f.a.a.a.b_2();
                f.a.a.g.a propertyLoader = new f.a.a.g.a();
                f.a.a.h.b_2 propertyRegistry = new f.a.a.h.b_2();
                f.a.a.a.a config = new f.a.a.a.a(new f.a.a.d.a(), instanceFactory, new f.a.a.f.a(), propertyRegistry);
                koinContext = new c(config, propertyRegistry, propertyLoader, null);
            } else {
                koinContext = null;
            }
            if (koinContext != null) {
                return new b_2(koinContext, null);
            }
            throw null;
        }
    }
}
