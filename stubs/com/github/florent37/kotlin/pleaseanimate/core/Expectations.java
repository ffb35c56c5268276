package w.e.a.a.a.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the w.e.a.a.a animation DSL stand-in (see w.e.a.a.a.a): what one view should become;
 * a block adds to the list a.
 */
public final class b {
    public final List<w.e.a.a.a.e.a> a = new ArrayList<>();
}
