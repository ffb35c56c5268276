/*
 * Koin module body that declares how notification objects are built. It registers a factory
 * definition for NotificationManager and a single definition for NotificationHelper, each pointing
 * at its own lambda. Because the helper is single, every request for it, or for
 * MediaNotificationProvider, gets the same instance, while the manager lookup runs again on each
 * request.
 */
package app.notification;

import android.app.NotificationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

// Registers NotificationManager as a factory and NotificationHelper as a single bound to MediaNotificationProvider
public final class ModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ModuleDefinition instance = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        NotificationManagerFactory notificationManagerFactory = NotificationManagerFactory.instance;
        // Factory kind makes Koin call NotificationManagerFactory again for each lookup instead of
        // caching the result.
        Kind factoryKind = Kind.Factory;
        BeanDefinition managerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationManager.class));
        managerDefinition.setDefinition(notificationManagerFactory);
        managerDefinition.setKind(factoryKind);
        module.declareDefinition(managerDefinition, new Options(false, false));
        NotificationHelperFactory notificationHelperFactory = NotificationHelperFactory.instance;
        // Single kind makes Koin keep the first NotificationHelper it builds and return it
        // afterwards.
        Kind singleKind = Kind.Single;
        BeanDefinition helperDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationHelper.class));
        helperDefinition.setDefinition(notificationHelperFactory);
        helperDefinition.setKind(singleKind);
        module.declareDefinition(helperDefinition, new Options(false, false));
        // bind(MediaNotificationProvider::class)
        KClass providerClass = Reflection.getOrCreateKotlinClass(MediaNotificationProvider.class);
        // Adding the interface as a secondary type lets lookups of MediaNotificationProvider
        // resolve to this NotificationHelper definition, with no separate definition needed.
        helperDefinition.getSecondaryTypes().add(providerClass);
        return Unit.INSTANCE;
    }
}
