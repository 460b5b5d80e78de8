// Stand-in: part of a small working Koin 1.0 replacement (Koin 1.0 is not served); see README.
package org.koin.dsl.context;

import org.koin.core.KoinContext;
import org.koin.dsl.definition.BeanDefinition;

import java.util.ArrayList;

/**
 * Koin 1.0 ModuleDefinition: a module's path, flags, definitions and sub-modules, with the context
 * its definitions resolve through.
 */
public final class ModuleDefinition {
    /**
     * Holds data only, without Koin's DSL functions such as single, factory or module.
     */
    public final ArrayList<BeanDefinition<?>> definitions = new ArrayList<>();
    public final ArrayList<ModuleDefinition> subModules = new ArrayList<>();
    public final String path;
    public final boolean createOnStart;
    public final boolean override;
    public final KoinContext koinContext;

    public ModuleDefinition(String path, boolean createOnStart, boolean override, KoinContext koinContext) {
        this.path = path;
        this.createOnStart = createOnStart;
        this.override = override;
        this.koinContext = koinContext;
    }
}
