package b0.a.a;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.Tag;

/**
 * Stands for org.jaudiotagger.audio.AudioFile: c = getTag() (as a Tag whose e = setField), b =
 * commit().
 */
public final class a {
    public final AudioFile audioFile;
    public final TagFields c;

    public a(AudioFile audioFile) {
        this.audioFile = audioFile;
        this.c = new TagFields(audioFile.getTag());
    }

    public void b() throws b0.a.a.h.c {
        try {
            audioFile.commit();
        } catch (CannotWriteException e) {
            throw new b0.a.a.h.c(e);
        }
    }

    /** Stands for org.jaudiotagger.tag.Tag: e = setField(FieldKey, String...). */
    public static final class TagFields {
        public final Tag tag;

        TagFields(Tag tag) {
            this.tag = tag;
        }

        public void e(b0.a.c.c key, String... values) throws b0.a.c.k_2 {
            try {
                tag.setField(key.key, values);
            } catch (FieldDataInvalidException e) {
                throw new b0.a.c.k_2(e);
            }
        }
    }
}
