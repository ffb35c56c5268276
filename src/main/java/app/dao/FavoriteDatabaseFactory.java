/*
 * A Koin definition function that resolves a Context and constructs the favorites database around
 * it. The static INSTANCE is what a module hands to Koin.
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
 * Builds a new FavoriteDatabase per call; ModuleDefinition exposes it as MediaLibrary.
 */
public final class FavoriteDatabaseFactory extends Lambda<FavoriteDatabase> implements Function2<Scope, DefinitionParameters, FavoriteDatabase> {
    public static final FavoriteDatabaseFactory INSTANCE = new FavoriteDatabaseFactory();

    @Override // kotlin.jvm.functions.Function2
    public FavoriteDatabase invoke(Scope scope, DefinitionParameters params) {
        // params is checked but never used to build the database.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // With the scope check above, a null argument throws before the database is built.
        Intrinsics.checkNotNullParameter(params, "it");
        // Context is resolved from the scope on each call, so the database receives whatever the
        // scope provides.
        return new FavoriteDatabase((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public FavoriteDatabaseFactory() {
        // Function2 has arity 2, which is passed to Lambda here.
        super(2);
    }
}
