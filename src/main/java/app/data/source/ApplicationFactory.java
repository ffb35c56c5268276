/*
 * Koin factory lambda that builds a new AudioPlayer from the Application resolved out of the
 * scope; PlayerModuleDefinition registers INSTANCE for AudioPlayer and binds it to Player.
 */
package app.data.source;

import android.app.Application;

import app.player.AudioPlayer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ApplicationFactory extends Lambda<AudioPlayer> implements Function2<Scope, DefinitionParameters, AudioPlayer> {
    public static final ApplicationFactory INSTANCE = new ApplicationFactory();

    @Override // kotlin.jvm.functions.Function2
    public AudioPlayer invoke(Scope scope, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // Application is looked up by class alone, so resolution fails unless some loaded module
        // declares Application.
        return new AudioPlayer((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }

    public ApplicationFactory() {
        // Arity 2 for scope and params.
        super(2);
    }
}
