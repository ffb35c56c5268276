package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.dao.PlaylistRepository;

/**
 * Builds a new PlaylistViewModel around the PlaylistRepository resolved from the scope; parameters
 * are ignored.
 */
public final class PlaybackViewModelDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, PlaylistViewModel> {
    public static final PlaybackViewModelDefinition INSTANCE = new PlaybackViewModelDefinition();

    public PlaybackViewModelDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public PlaylistViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        return new PlaylistViewModel((PlaylistRepository) scope.b(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null));
    }
}
