package app.player;

import a0.o.b.p;
import kotlin.jvm.internal.Intrinsics;
import a0.o.c.k_2;

/**
 * The shared default error callback. It null-checks both arguments and drops the error.
 */
public final class NoOpErrorCallback extends k_2 implements p<Player, Throwable, a0.k_2> {
   public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

   @Override
   public final a0.k_2 e(Player receiver, Throwable it) {
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      return a0.k_2.a;
   }

   public NoOpErrorCallback() {
      super(2);
   }
}
