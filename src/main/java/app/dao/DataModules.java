/*
 * Koin module holding the data-layer factories that ModuleDefinition declares.
 */
package app.dao;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DataModules {
    public static final Module module = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);
}
