package app.dao;

import w.f.c.b.c0_2;

/**
 * Holds the module whose bindings ModuleDefinition declares.
 */
public final class DataModules {
    public static final b0.b.c.k.a module = c0_2.u0(false, false, ModuleDefinition.INSTANCE, 3);
}
