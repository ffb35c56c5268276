/*
 * A Koin definition function that takes the Context from the scope and wraps it in an artist
 * repository. INSTANCE is the one function object a module needs.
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
 * Builds a new ArtistRepositoryImpl per call; ModuleDefinition exposes it as ArtistRepository.
 */
public final class ArtistRepositoryFactory extends Lambda<ArtistRepositoryImpl> implements Function2<Scope, DefinitionParameters, ArtistRepositoryImpl> {
    public static final ArtistRepositoryFactory INSTANCE = new ArtistRepositoryFactory();

    @Override // kotlin.jvm.functions.Function2
    public ArtistRepositoryImpl invoke(Scope scope, DefinitionParameters params) {
        // params is checked but never used to build the helper.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // A null scope or params ends the call here with an exception, before Context is looked
        // up.
        Intrinsics.checkNotNullParameter(params, "it");
        // The repository keeps only this Context and reads MediaStore afresh on each query.
        return new ArtistRepositoryImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public ArtistRepositoryFactory() {
        // The 2 gives the arity of Function2.
        super(2);
    }
}
