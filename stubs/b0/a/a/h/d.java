package b0.a.a.h;

/** Stands for org.jaudiotagger.audio.exceptions.InvalidAudioFrameException: extends it. */
public class d extends org.jaudiotagger.audio.exceptions.InvalidAudioFrameException {
    public d(Throwable cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
