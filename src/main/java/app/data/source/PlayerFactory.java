/*
 * Koin factory lambda that builds a Dispatcher from six scope lookups, Application, Player,
 * TrackSource, SettingsStore, Analytics and PlayerControls, passed to the constructor in that
 * order. PlayerModuleDefinition registers INSTANCE for Dispatcher and binds it to
 * MediaSessionController.
 */
package app.data.source;

import android.app.Application;

import app.dao.TrackSource;
import app.player.Dispatcher;
import app.player.Player;
import app.music.core.util.Analytics;
import app.settings.SettingsStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PlayerFactory extends Lambda<Dispatcher> implements Function2<Scope, DefinitionParameters, Dispatcher> {
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    @Override // kotlin.jvm.functions.Function2
    public Dispatcher invoke(Scope scope, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // Every lookup uses the class alone; because those definitions are factories, each lookup
        // builds new objects, so this Dispatcher's Player, PlayerControls and TrackSource are not
        // shared with other consumers. Application, SettingsStore and Analytics resolve only if
        // some loaded module declares them.
        Intrinsics.checkNotNullParameter(params, "it");
        // Player and PlayerControls come from PlayerModuleDefinition; TrackSource comes from the
        // TrackSourceImpl binding in ModuleDefinition.
        return new Dispatcher((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (Player) scope.get(Reflection.getOrCreateKotlinClass(Player.class), null, null), (TrackSource) scope.get(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null), (SettingsStore) scope.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (PlayerControls) scope.get(Reflection.getOrCreateKotlinClass(PlayerControls.class), null, null));
    }

    public PlayerFactory() {
        super(2);
    }
}
