package app.data.source;

import b0.b.c.k.a;

import w.f.c.b.c0_2;

public final class PlayerModule {
    /**
     * Holds the module whose bindings PlayerModuleDefinition declares.
     */
    public static final a module = c0_2.u0(false, false, PlayerModuleDefinition.INSTANCE, 3);
}
