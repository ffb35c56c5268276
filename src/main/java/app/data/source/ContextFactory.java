/*
 * Koin factory lambda: each invoke call resolves the Context from the scope and wraps it in a new
 * PlayerControlsImpl.
 */
package app.data.source;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a new PlayerControlsImpl from the Context; PlayerModuleDefinition exposes it as
 * PlayerControls.
 */
public final class ContextFactory extends Lambda<PlayerControlsImpl> implements Function2<Scope, DefinitionParameters, PlayerControlsImpl> {
    public static final ContextFactory INSTANCE = new ContextFactory();

    @Override // kotlin.jvm.functions.Function2
    public PlayerControlsImpl invoke(Scope scope, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // The Context lookup uses no qualifier or parameters, and params is only null-checked, so
        // nothing from the caller reaches PlayerControlsImpl.
        return new PlayerControlsImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public ContextFactory() {
        // Arity 2 matches the scope and params arguments of invoke.
        super(2);
    }
}
