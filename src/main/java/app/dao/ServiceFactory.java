package app.dao;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a new ServiceBinder per call; ModuleDefinition exposes it as TrackSource.
 */
public final class ServiceFactory extends Lambda<ServiceBinder> implements Function2<Scope, DefinitionParameters, ServiceBinder> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override // kotlin.jvm.functions.Function2
    public ServiceBinder invoke(Scope scope, DefinitionParameters params) {
        // params is checked but never used to build the binder.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        return new ServiceBinder((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public ServiceFactory() {
        super(2);
    }
}
