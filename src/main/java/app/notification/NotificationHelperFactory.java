/*
 * Koin lambda that builds a NotificationHelper from the Application and NotificationManager held
 * in the resolving scope. ModuleDefinition registers it as a single, so it runs on the first
 * request and its result is reused after that.
 */
package app.notification;

import android.app.Application;
import android.app.NotificationManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NotificationHelperFactory extends Lambda<NotificationHelper> implements Function2<Scope, DefinitionParameters, NotificationHelper> {
    public static final NotificationHelperFactory instance = new NotificationHelperFactory();

    public NotificationHelperFactory() {
        super(2);
    }

    @Override
    public NotificationHelper invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The manager comes through its own factory definition, so resolving the helper also runs
        // NotificationManagerFactory.
        return new NotificationHelper((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (NotificationManager) scope.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null));
    }
}
