package b0.a.a.h;

/** Stands for org.jaudiotagger.audio.exceptions.ReadOnlyFileException: extends it. */
public class i extends org.jaudiotagger.audio.exceptions.ReadOnlyFileException {
    public i(Throwable cause) {
        super(cause);
    }
}
