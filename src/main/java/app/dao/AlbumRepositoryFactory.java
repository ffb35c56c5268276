/*
 * A Koin definition function that resolves the Context from the scope and builds an album
 * repository from it. The shared INSTANCE is the function value a module registers.
 */
package app.dao;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a new AlbumRepositoryImpl; ModuleDefinition exposes it as AlbumRepository.
 */
public final class AlbumRepositoryFactory extends Lambda<AlbumRepositoryImpl> implements Function2<Scope, DefinitionParameters, AlbumRepositoryImpl> {
    public static final AlbumRepositoryFactory INSTANCE = new AlbumRepositoryFactory();

    @Override // kotlin.jvm.functions.Function2
    public AlbumRepositoryImpl invoke(Scope scope, DefinitionParameters params) {
        // params is checked but never used to build the helper.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // Together with the check above, a null scope or params throws at once, before any lookup
        // is made.
        Intrinsics.checkNotNullParameter(params, "it");
        // Each call resolves Context and returns a new repository; whether that result is reused
        // is decided by how the definition is registered.
        return new AlbumRepositoryImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public AlbumRepositoryFactory() {
        // 2 is the arity of the Kotlin function type this class implements.
        super(2);
    }
}
