package b0.a.a.h;

/** Stands for org.jaudiotagger.audio.exceptions.CannotWriteException: extends it. */
public class c extends org.jaudiotagger.audio.exceptions.CannotWriteException {
    public c(Throwable cause) {
        super(cause);
    }
}
