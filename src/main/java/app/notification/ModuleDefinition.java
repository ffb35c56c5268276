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
        // Factory kind creates a new NotificationManager on every request.
        Kind kind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationManager.class));
        beanDefinition.setDefinition(notificationManagerFactory);
        beanDefinition.setKind(kind);
        // Registers the NotificationManager definition before the helper that depends on it.
        module.declareDefinition(beanDefinition, new Options(false, false));
        NotificationHelperFactory notificationHelperFactory = NotificationHelperFactory.instance;
        // Single kind shares one NotificationHelper across all requests.
        Kind kind2 = Kind.Single;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationHelper.class));
        beanDefinition2.setDefinition(notificationHelperFactory);
        beanDefinition2.setKind(kind2);
        // The helper definition is added to the module before its secondary type is attached.
        module.declareDefinition(beanDefinition2, new Options(false, false));
        // bind(MediaNotificationProvider::class)
        KClass clazz = Reflection.getOrCreateKotlinClass(MediaNotificationProvider.class);
        // This mutates the definition object already added above, so requests for
        // MediaNotificationProvider get the same single helper.
        beanDefinition2.getSecondaryTypes().add(clazz);
        return Unit.INSTANCE;
    }
}
