/*
 * Holds the Koin module built from AppModuleDefinitions.INSTANCE, with both boolean flags false.
 */
package app.ui.viewmodel;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModule {
    public static final Module appModule = ModuleKt.module(false, false, AppModuleDefinitions.INSTANCE);
}
