package app.data.source;

import a0.o.b.p;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import android.app.Application;

import app.dao.TrackSource;
import app.player.Dispatcher;
import app.player.Player;
import app.music.core.util.Analytics;
import app.settings.SettingsStore;

import b0.b.c.o.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new Dispatcher from six requested dependencies; PlayerModuleDefinition exposes it as
 * MediaSessionController.
 */
public final class PlayerFactory extends k_2 implements p<a, b0.b.c.l.a, Dispatcher> {
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    @Override
    public Object e(b0.b.c.o.a receiver, b0.b.c.l.a parameters) {
        a scope = (a) receiver;
        b0.b.c.l.a params = (b0.b.c.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // Player and PlayerControls come from PlayerModuleDefinition; TrackSource comes from the
        // ServiceBinder binding in ModuleDefinition.
        return new Dispatcher((Application) scope.b(Reflection.getOrCreateKotlinClass(Application.class), null, null), (Player) scope.b(Reflection.getOrCreateKotlinClass(Player.class), null, null), (TrackSource) scope.b(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null), (SettingsStore) scope.b(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (Analytics) scope.b(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (PlayerControls) scope.b(Reflection.getOrCreateKotlinClass(PlayerControls.class), null, null));
    }

    public PlayerFactory() {
        super(2);
    }
}
