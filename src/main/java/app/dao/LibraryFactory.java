/*
 * Koin factory lambda that builds a new PlaylistDatabase from the Context resolved out of the
 * calling scope; ModuleDefinition registers INSTANCE for PlaylistDatabase and binds it to
 * PlaylistRepository.
 */
package app.dao;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LibraryFactory extends Lambda<PlaylistDatabase> implements Function2<Scope, DefinitionParameters, PlaylistDatabase> {
    public static final LibraryFactory INSTANCE = new LibraryFactory();

    @Override // kotlin.jvm.functions.Function2
    public PlaylistDatabase invoke(Scope scope, DefinitionParameters params) {
        // params is checked but plays no part in construction.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // Context is looked up by class alone, with no qualifier or parameters, so resolution
        // fails unless some loaded module declares Context.
        return new PlaylistDatabase((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public LibraryFactory() {
        // Arity 2 matches the scope and params arguments of invoke.
        super(2);
    }
}
