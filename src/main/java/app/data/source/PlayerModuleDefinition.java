/*
 * Module body that PlayerModule passes to ModuleKt.module: invoke declares three factory
 * definitions, AudioPlayer as Player, PlayerControlsImpl as PlayerControls and Dispatcher as
 * MediaSessionController. The Dispatcher factory looks up Player and PlayerControls, which the
 * first two definitions supply. Every definition uses Kind.Factory, so each resolution creates new
 * instances.
 */
package app.data.source;

import app.player.AudioPlayer;
import app.player.Dispatcher;
import app.player.MediaSessionController;
import app.player.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.dsl.DefinitionBindingKt;

public final class PlayerModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final PlayerModuleDefinition INSTANCE = new PlayerModuleDefinition();

    // Registers the player classes as factories bound to their interfaces.
    @Override
    public Unit invoke(Module module) {
        Kind kind = Kind.Factory;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        ApplicationFactory applicationFactory = ApplicationFactory.INSTANCE;
        BeanDefinition playerDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AudioPlayer.class));
        playerDefinition.setDefinition(applicationFactory);
        playerDefinition.setKind(kind);
        // Options(false, false): built only on request, and a second declaration for AudioPlayer
        // is rejected rather than overriding this one.
        module.declareDefinition(playerDefinition, new Options(false, false));
        DefinitionBindingKt.bind(playerDefinition, Reflection.getOrCreateKotlinClass(Player.class));
        ContextFactory contextFactory = ContextFactory.INSTANCE;
        BeanDefinition controlsDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PlayerControlsImpl.class));
        controlsDefinition.setDefinition(contextFactory);
        controlsDefinition.setKind(kind);
        module.declareDefinition(controlsDefinition, new Options(false, false));
        DefinitionBindingKt.bind(controlsDefinition, Reflection.getOrCreateKotlinClass(PlayerControls.class));
        PlayerFactory playerFactory = PlayerFactory.INSTANCE;
        BeanDefinition dispatcherDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(Dispatcher.class));
        dispatcherDefinition.setDefinition(playerFactory);
        dispatcherDefinition.setKind(kind);
        module.declareDefinition(dispatcherDefinition, new Options(false, false));
        // A MediaSessionController request yields a Dispatcher; the Dispatcher class itself can
        // still be requested directly.
        DefinitionBindingKt.bind(dispatcherDefinition, Reflection.getOrCreateKotlinClass(MediaSessionController.class));
        return Unit.INSTANCE;
    }

    public PlayerModuleDefinition() {
        // Arity 1 for the Module argument of invoke.
        super(1);
    }
}
