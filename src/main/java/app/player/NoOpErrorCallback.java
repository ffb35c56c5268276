/*
 * Provides a shared no-op error callback that AudioPlayer holds until it is replaced. Invoke only
 * checks that the player and the throwable are non-null and returns Unit.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorCallback extends Lambda<Unit> implements Function2<Player, Throwable, Unit> {
   public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

   @Override
   public final Unit invoke(Player receiver, Throwable it) {
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   public NoOpErrorCallback() {
      // Passes arity 2 to Lambda, for the player and the throwable.
      super(2);
   }
}
