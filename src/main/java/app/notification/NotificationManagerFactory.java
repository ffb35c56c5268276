/*
 * Koin lambda that gets the system notification service from the Application found in the scope;
 * because it is registered as a factory, it runs on every lookup of NotificationManager.
 */
package app.notification;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NotificationManagerFactory extends Lambda<NotificationManager> implements Function2<Scope, DefinitionParameters, NotificationManager> {
    public static final NotificationManagerFactory instance = new NotificationManagerFactory();

    public NotificationManagerFactory() {
        super(2);
    }

    @Override
    public NotificationManager invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The Application is requested by its class and used as a plain Context; scope.get throws
        // if no Application definition is available.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        // getSystemService returns Object, which is why the result is cast to NotificationManager.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
