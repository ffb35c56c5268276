/*
 * Builds the songs the playback tests run against. For each row of SONGS it writes a silent WAV of
 * the given length into the given subfolder, tags title, artist, album, year and track through
 * jaudiotagger, and sets the file's modification time from the date-added column; only then does
 * FolderMediaProvider scan the folder, so the scan sees finished files. song() looks a row up by
 * title for tests that need its fields.
 */
package mediastore;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.Robolectric;

/**
 * Four tagged songs written at run time, and the MediaStore stand-in registered over them.
 * Ann has two albums; years, durations and dates added all differ between albums, so every sort
 * order the songs tab offers gives a checkable order; path order differs from title order.
 */
public final class TestLibrary {
    // title, artist, album, year, track, seconds, folder, date added (seconds)
    public static final Object[][] SONGS = {
            {"Alpha", "Ann", "First Light", 2001, 1, 3, "two", 1_600_000_200L},
            {"Bravo", "Ann", "First Light", 2001, 2, 1, "two", 1_600_000_400L},
            {"Charlie", "Ann", "Second Wind", 2005, 1, 4, "one", 1_600_000_100L},
            {"Delta", "Bob", "Night Drive", 1999, 1, 2, "one", 1_600_000_300L},
    };

    private TestLibrary() {
    }

    /** Writes the songs under folder and lets the MediaStore stand-in answer for them. */
    public static FolderMediaProvider register(File folder) throws Exception {
        // Made first: loading it quiets jaudiotagger's log, which the writes below would fill.
        FolderMediaProvider provider = Robolectric.buildContentProvider(FolderMediaProvider.class)
                .create(FolderMediaProvider.AUTHORITY).get();
        for (Object[] song : SONGS) {
            // Alpha becomes two/alpha.wav: the folder column, then the lower-cased title.
            File file = new File(new File(folder, (String) song[6]), ((String) song[0]).toLowerCase() + ".wav");
            writeWav(file, (Integer) song[5]);
            AudioFile audio = AudioFileIO.read(file);
            Tag tag = audio.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, (String) song[0]);
            tag.setField(FieldKey.ARTIST, (String) song[1]);
            tag.setField(FieldKey.ALBUM, (String) song[2]);
            tag.setField(FieldKey.YEAR, String.valueOf(song[3]));
            tag.setField(FieldKey.TRACK, String.valueOf(song[4]));
            // commit rewrites the file, which changes its modification time, so the time must be
            // set after it.
            audio.commit();
            // The column is in seconds and setLastModified takes milliseconds: 1 600 000 200
            // becomes 1 600 000 200 000.
            file.setLastModified((Long) song[7] * 1000);
        }
        provider.scan(folder);
        return provider;
    }

    /** The row of SONGS with this title. */
    public static Object[] song(String title) {
        for (Object[] song : SONGS) {
            if (song[0].equals(title)) {
                return song;
            }
        }
        // An unknown title throws instead of returning null.
        throw new IllegalArgumentException(title);
    }

    /** A silent 8 kHz, 8-bit mono PCM WAV file: the smallest audio jaudiotagger can tag. */
    private static void writeWav(File file, int seconds) throws IOException {
        file.getParentFile().mkdirs();
        // One byte per sample at 8000 samples a second: a 3-second song is 24 000 data bytes.
        int samples = 8000 * seconds;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // WAV fields are little-endian while DataOutputStream writes big-endian, hence
            // reverseBytes; the RIFF size counts the 36 header bytes after this field plus the
            // data, 24 036 for 3 seconds.
            out.writeInt(Integer.reverseBytes(36 + samples));
            out.writeBytes("WAVEfmt ");
            // The fmt chunk: 16 bytes long, format 1 (PCM), 1 channel, 8000 samples and 8000 bytes
            // a second, 1-byte frames of 8 bits.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            out.writeInt(Integer.reverseBytes(8000));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 8));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples));
            for (int i = 0; i < samples; i++) {
                // In unsigned 8-bit PCM, 128 is the midpoint, so every sample is silence.
                out.write(128);
            }
        }
    }
}
