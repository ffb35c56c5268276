/*
 * Koin factory lambda that builds a FolderRepositoryImpl from two scope lookups, a Context and a
 * TrackSource; ModuleDefinition registers INSTANCE for FolderRepositoryImpl and binds it to
 * FolderRepository.
 */
package app.dao;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SourceFactory extends Lambda<FolderRepositoryImpl> implements Function2<Scope, DefinitionParameters, FolderRepositoryImpl> {
    public static final SourceFactory INSTANCE = new SourceFactory();

    @Override // kotlin.jvm.functions.Function2
    public FolderRepositoryImpl invoke(Scope scope, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // params is only null-checked; no definition parameters reach the constructor, and both
        // lookups use the class alone with no qualifier.
        Intrinsics.checkNotNullParameter(params, "it");
        // The TrackSource requested here comes from the TrackSourceImpl binding in ModuleDefinition.
        return new FolderRepositoryImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (TrackSource) scope.get(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null));
    }

    public SourceFactory() {
        // Arity 2 for the scope and params arguments.
        super(2);
    }
}
