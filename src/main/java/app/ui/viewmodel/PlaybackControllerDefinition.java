/*
 * Koin factory for PlayerViewModel that resolves MediaLibrary, MediaPlayerSource,
 * FavoriteViewModel and SettingsStore from the scope, in that order, and passes them to the
 * constructor. It is registered with Single kind, so invoke runs once. The FavoriteViewModel it
 * receives comes from a Factory definition, so it is a separate instance from any
 * FavoriteViewModel requested elsewhere, yet the player keeps it for its whole life.
 */
package app.ui.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dao.MediaLibrary;
import app.data.source.MediaPlayerSource;
import app.settings.SettingsStore;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PlaybackControllerDefinition extends Lambda<PlayerViewModel> implements Function2<Scope, DefinitionParameters, PlayerViewModel> {
    public static final PlaybackControllerDefinition INSTANCE = new PlaybackControllerDefinition();

    public PlaybackControllerDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public PlayerViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new PlayerViewModel((MediaLibrary) scope.get(Reflection.getOrCreateKotlinClass(MediaLibrary.class), null, null), (MediaPlayerSource) scope.get(Reflection.getOrCreateKotlinClass(MediaPlayerSource.class), null, null), (FavoriteViewModel) scope.get(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, null), (SettingsStore) scope.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
