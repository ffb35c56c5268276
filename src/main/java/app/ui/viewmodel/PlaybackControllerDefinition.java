package app.ui.viewmodel;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.dao.MediaLibrary;
import app.data.source.MediaPlayerSource;
import app.settings.SettingsStore;

public final class PlaybackControllerDefinition extends k_2 implements p<b0.b.c.o.a, b0.b.c.l.a, PlayerViewModel> {
    public static final PlaybackControllerDefinition INSTANCE = new PlaybackControllerDefinition();

    public PlaybackControllerDefinition() {
        super(2);
    }

    @Override // a0.o.b.p
    public PlayerViewModel e(b0.b.c.o.a scope, b0.b.c.l.a parameters) {
        // FavoriteViewModel is resolved here like a repository, so it must stay registered for
        // PlayerViewModel to be built.
        return new PlayerViewModel((MediaLibrary) scope.b(Reflection.getOrCreateKotlinClass(MediaLibrary.class), null, null), (MediaPlayerSource) scope.b(Reflection.getOrCreateKotlinClass(MediaPlayerSource.class), null, null), (FavoriteViewModel) scope.b(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, null), (SettingsStore) scope.b(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
