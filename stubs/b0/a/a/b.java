package b0.a.a;

import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.TagException;

/** Stands for org.jaudiotagger.audio.AudioFileIO: a = read(File). */
public final class b {
    private b() {
    }

    public static a a(File file) throws b0.a.a.h.a, IOException, b0.a.c.k_2, b0.a.a.h.i, b0.a.a.h.d {
        try {
            return new a(AudioFileIO.read(file));
        } catch (CannotReadException e) {
            throw new b0.a.a.h.a(e);
        } catch (TagException e) {
            throw new b0.a.c.k_2(e);
        } catch (ReadOnlyFileException e) {
            throw new b0.a.a.h.i(e);
        } catch (InvalidAudioFrameException e) {
            throw new b0.a.a.h.d(e);
        }
    }
}
