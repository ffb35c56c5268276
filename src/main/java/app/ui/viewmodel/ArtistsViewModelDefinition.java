/*
 * Koin factory that builds an ArtistsViewModel around the ArtistRepository resolved from the scope
 * and ignores the DefinitionParameters. It is registered with Factory kind and marked as a view
 * model, so each request runs invoke and returns a new view model.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dao.ArtistRepository;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ArtistsViewModelDefinition extends Lambda<ArtistsViewModel> implements Function2<Scope, DefinitionParameters, ArtistsViewModel> {
    public static final ArtistsViewModelDefinition INSTANCE = new ArtistsViewModelDefinition();

    public ArtistsViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public ArtistsViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new ArtistsViewModel((ArtistRepository) scope.get(Reflection.getOrCreateKotlinClass(ArtistRepository.class), null, null));
    }
}
