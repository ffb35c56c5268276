/*
 * Koin module holding the player definitions from PlayerModuleDefinition.
 */
package app.data.source;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class PlayerModule {
    public static final Module module = ModuleKt.module(false, false, PlayerModuleDefinition.INSTANCE);
}
