/*
 * Exposes the notification Koin module, built by running ModuleDefinition with both module flags
 * false.
 */
package app.notification;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class NotificationModule {
    public static final Module module = ModuleKt.module(false, false, ModuleDefinition.instance);
}
