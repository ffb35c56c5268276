package b0.a.c;

import org.jaudiotagger.tag.FieldKey;

/** Stands for the enum org.jaudiotagger.tag.FieldKey (final): the keys the code names. */
public final class c {
    public static final c LYRICS = new c(FieldKey.LYRICS);

    public final FieldKey key;

    private c(FieldKey key) {
        this.key = key;
    }
}
