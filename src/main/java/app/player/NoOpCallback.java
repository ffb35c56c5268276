/*
 * A single Function1 class provides two shared no-op callbacks: prepared, with id 1, and
 * completion, with id 0. AudioPlayer uses them as starting values. For either id, invoke only
 * checks that the receiver is non-null and returns Unit.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda<Unit> implements Function1<Player, Unit> {
   public static final NoOpCallback prepared = new NoOpCallback(1);
   public static final NoOpCallback completion = new NoOpCallback(0);
   /**
    * Picks the branch in invoke; only 0 and 1 are handled.
    */
   public final int id;

   @Override
   public final Unit invoke(Player receiver) {
      int current = this.id;
      if(current != 0) {
         if(current != 1) {
            // Any id other than 0 or 1 ends here, and throw null raises a NullPointerException.
            throw null;
         }
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         return Unit.INSTANCE;
      }
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      return Unit.INSTANCE;
   }

   public NoOpCallback(int id) {
      // Passes arity 1 to Lambda, matching the single receiver parameter.
      super(1);
      this.id = id;
   }
}
