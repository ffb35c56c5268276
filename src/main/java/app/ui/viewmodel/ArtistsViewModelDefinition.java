package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.dao.ArtistRepository;

/**
 * Builds a new ArtistsViewModel around the ArtistRepository resolved from the scope; parameters
 * are ignored.
 */
public final class ArtistsViewModelDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, ArtistsViewModel> {
    public static final ArtistsViewModelDefinition INSTANCE = new ArtistsViewModelDefinition();

    public ArtistsViewModelDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public ArtistsViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        return new ArtistsViewModel((ArtistRepository) scope.b(Reflection.getOrCreateKotlinClass(ArtistRepository.class), null, null));
    }
}
