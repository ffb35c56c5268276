package a0.o.b;

/**
 * Stands for kotlin.jvm.functions.Function3; c(x, y, z) = invoke(x, y, z). Typed like p; only
 * MediaSessionController names it, so the name of invoke is a guess.
 */
public interface q<P1, P2, P3, R> {
    Object c(P1 p1, P2 p2, P3 p3);
}
