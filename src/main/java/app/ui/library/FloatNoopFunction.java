/*
 * A one-argument Kotlin function over a Float that returns Unit; the two shared instances below
 * behave the same way and return the same Unit object.
 */
package app.ui.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Ignores its float argument
public final class FloatNoopFunction extends Lambda<Unit> implements Function1<Float, Unit> {
    public final int index;

    public FloatNoopFunction(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Unit invoke(Float value) {
        // Index 0 and 1 unbox the value only to drop the result, so a null Float throws
        // NullPointerException; any other index reaches throw null, which also throws
        // NullPointerException.
        switch (this.index) {
            case 0:
                ((Number)value).floatValue();
                return Unit.INSTANCE;
            case 1:
                ((Number)value).floatValue();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public static final FloatNoopFunction zeroInstance = new FloatNoopFunction(0);

    public static final FloatNoopFunction oneInstance = new FloatNoopFunction(1);
}
