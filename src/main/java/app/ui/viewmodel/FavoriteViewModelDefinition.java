/*
 * Plugs into Koin as a definition function of arity two. The single INSTANCE holds no state, so it
 * can be shared wherever the view model is declared, and each call builds a fresh view model.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dao.MediaLibrary;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a new FavoriteViewModel around the MediaLibrary resolved from the scope; parameters are
 * ignored.
 */
public final class FavoriteViewModelDefinition extends Lambda<FavoriteViewModel> implements Function2<Scope, DefinitionParameters, FavoriteViewModel> {
    public static final FavoriteViewModelDefinition INSTANCE = new FavoriteViewModelDefinition();

    public FavoriteViewModelDefinition() {
        // The arity passed to Lambda, 2, matches Function2.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public FavoriteViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Resolves MediaLibrary by its Kotlin class with no qualifier and no parameters; if the
        // scope cannot provide one, the lookup throws and no view model is made.
        return new FavoriteViewModel((MediaLibrary) scope.get(Reflection.getOrCreateKotlinClass(MediaLibrary.class), null, null));
    }
}
