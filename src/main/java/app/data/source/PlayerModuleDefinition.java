package app.data.source;

import a0.o.b.l;
import a0.o.c.k_2;
import kotlin.jvm.internal.Reflection;

import app.player.AudioPlayer;
import app.player.Dispatcher;
import app.player.MediaSessionController;
import app.player.Player;

import b0.b.c.k.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declares three bindings, each reachable by its concrete class and one interface, in
 * ModuleDefinition's block order.
 */
public final class PlayerModuleDefinition extends k_2 implements l<a, a0.k_2> {
    public static final PlayerModuleDefinition INSTANCE = new PlayerModuleDefinition();

    // Registers the player classes as factories bound to their interfaces.
    @Override
    public Object b(Object receiver) {
        a module = (a) receiver;
        // One Factory kind is shared by all three definitions.
        b0.b.c.g.b kind = b0.b.c.g.b.Factory;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        ApplicationFactory applicationFactory = ApplicationFactory.INSTANCE;
        b0.b.c.g.a playerDefinition = new b0.b.c.g.a(null, null, Reflection.getOrCreateKotlinClass(AudioPlayer.class));
        playerDefinition.b(applicationFactory);
        playerDefinition.c(kind);
        w.a.a.a.a.J(false, false, 1, module, playerDefinition);
        a0.r.b playerType = w.a.a.a.a.A(Player.class, playerDefinition, "$this$bind", "clazz");
        playerDefinition.a_5.add(playerType);
        ContextFactory contextFactory = ContextFactory.INSTANCE;
        b0.b.c.g.a controlsDefinition = new b0.b.c.g.a(null, null, Reflection.getOrCreateKotlinClass(MediaControllerHelper.class));
        controlsDefinition.b(contextFactory);
        controlsDefinition.c(kind);
        w.a.a.a.a.J(false, false, 1, module, controlsDefinition);
        a0.r.b controlsType = w.a.a.a.a.A(PlayerControls.class, controlsDefinition, "$this$bind", "clazz");
        controlsDefinition.a_5.add(controlsType);
        // Its factory requests Player and PlayerControls, which the two blocks above bind.
        PlayerFactory playerFactory = PlayerFactory.INSTANCE;
        b0.b.c.g.a dispatcherDefinition = new b0.b.c.g.a(null, null, Reflection.getOrCreateKotlinClass(Dispatcher.class));
        dispatcherDefinition.b(playerFactory);
        dispatcherDefinition.c(kind);
        w.a.a.a.a.J(false, false, 1, module, dispatcherDefinition);
        // A MediaSessionController request yields a Dispatcher.
        a0.r.b dispatcherType = w.a.a.a.a.A(MediaSessionController.class, dispatcherDefinition, "$this$bind", "clazz");
        dispatcherDefinition.a_5.add(dispatcherType);
        return a0.k_2.a;
    }

    public PlayerModuleDefinition() {
        super(1);
    }
}
