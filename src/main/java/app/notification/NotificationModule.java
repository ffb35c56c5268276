package app.notification;

import org.koin.core.module.Module;

import w.f.c.b.c0_2;

public final class NotificationModule {
    /**
     * Built from ModuleDefinition.instance when this class first loads.
     */
    public static final Module module = c0_2.u0(false, false, ModuleDefinition.instance, 3);
}
