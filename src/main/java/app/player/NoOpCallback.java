package app.player;

import a0.o.b.l;
import kotlin.jvm.internal.Intrinsics;
import a0.o.c.k_2;

/**
 * Id 0 is the completion default and id 1 the prepared default. Both only null-check the receiver.
 */
public final class NoOpCallback extends k_2 implements l<Player, a0.k_2> {
   public static final NoOpCallback prepared = new NoOpCallback(1);
   public static final NoOpCallback completion = new NoOpCallback(0);
   public final int id;

   @Override
   public final a0.k_2 b(Object receiver) {
      int current = this.id;
      if(current != 0) {
         if(current != 1) {
            // Any id other than 0 or 1 ends in a NullPointerException.
            throw null;
         }
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         return a0.k_2.a;
      }
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      return a0.k_2.a;
   }

   public NoOpCallback(int id) {
      super(1);
      this.id = id;
   }
}
