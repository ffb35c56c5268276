package b0.a.a.h;

/** Stands for org.jaudiotagger.audio.exceptions.CannotReadException: extends it. */
public class a extends org.jaudiotagger.audio.exceptions.CannotReadException {
    public a(Throwable cause) {
        super(cause);
    }
}
