/*
 * A Koin definition function that builds a track source from the Context it resolves in the scope.
 * INSTANCE is the single function value a module registers.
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
 * Builds a new TrackSourceImpl per call; ModuleDefinition exposes it as TrackSource.
 */
public final class TrackSourceFactory extends Lambda<TrackSourceImpl> implements Function2<Scope, DefinitionParameters, TrackSourceImpl> {
    public static final TrackSourceFactory INSTANCE = new TrackSourceFactory();

    @Override // kotlin.jvm.functions.Function2
    public TrackSourceImpl invoke(Scope scope, DefinitionParameters params) {
        // params is checked but never used to build the source.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // Both arguments must be non-null; a null one throws here before Context is resolved.
        Intrinsics.checkNotNullParameter(params, "it");
        // The source keeps only this Context and queries MediaStore on each call.
        return new TrackSourceImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public TrackSourceFactory() {
        // The 2 matches the two parameters of invoke.
        super(2);
    }
}
