/*
 * All rows sit in an in-memory SQLite database, so they last only as long as the provider, and
 * songs appear only through scan, never on their own as MediaStore's scanner adds them.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

/**
 * Stands for the device's MediaStore (authority "media"), which Robolectric lacks. It scans a
 * folder of audio files, reads their tags with jaudiotagger into an SQLite table, and answers the
 * app's queries on content://media/<volume>/audio/media, /albums, /artists (each also with /#)
 * and /artists/#/albums by handing projection, selection, arguments and sort order to SQLite.
 * A song's uri also opens its file (read, or written over), as the lyrics editor and share need.
 * Deleting removes rows only: the files stay. Registered by the tests and the start command, not by the manifest.
 */
public final class FolderMediaProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    // Android's name for a missing artist or album.
    private static final String UNKNOWN = "<unknown>";
    // Held so the level is not lost with a collected logger: jaudiotagger logs every file it reads.
    private static final Logger TAGGER_LOG = Logger.getLogger("org.jaudiotagger");

    private static final int MEDIA = 1, MEDIA_ITEM = 2, ALBUMS = 3, ALBUM_ITEM = 4, ARTISTS = 5, ARTIST_ITEM = 6, ARTIST_ALBUMS = 7;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The * lets any volume name through and every volume reads one table, while MediaStore
        // keeps the internal and external volumes apart.
        MATCHER.addURI(AUTHORITY, "*/audio/media", MEDIA);
        MATCHER.addURI(AUTHORITY, "*/audio/media/#", MEDIA_ITEM);
        MATCHER.addURI(AUTHORITY, "*/audio/albums", ALBUMS);
        MATCHER.addURI(AUTHORITY, "*/audio/albums/#", ALBUM_ITEM);
        MATCHER.addURI(AUTHORITY, "*/audio/artists", ARTISTS);
        MATCHER.addURI(AUTHORITY, "*/audio/artists/#", ARTIST_ITEM);
        MATCHER.addURI(AUTHORITY, "*/audio/artists/#/albums", ARTIST_ALBUMS);
        TAGGER_LOG.setLevel(Level.OFF);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, title TEXT, artist TEXT, album TEXT,"
                + " year INTEGER, track INTEGER, duration INTEGER, date_added INTEGER, is_music INTEGER,"
                + " artist_id INTEGER, album_id INTEGER)");
        // The album's artist is that of one of its songs, as SQLite picks a bare column.
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, artist, COUNT(*) AS numsongs,"
                + " MIN(year) AS minyear, MAX(year) AS maxyear FROM audio WHERE is_music != 0 GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
                + " COUNT(*) AS number_of_tracks FROM audio WHERE is_music != 0 GROUP BY artist_id");
        return true;
    }

    /** Adds every audio file under folder, in path order, so row ids stay the same from run to run. */
    public void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else {
                add(file);
            }
        }
    }

    private void add(File file) {
        AudioFile audio;
        try {
            audio = AudioFileIO.read(file);
        } catch (Exception notAudio) {
            return;
        }
        Tag tag = audio.getTag();
        String name = file.getName();
        String artist = text(tag, FieldKey.ARTIST, UNKNOWN);
        String album = text(tag, FieldKey.ALBUM, UNKNOWN);
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("title", text(tag, FieldKey.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name));
        row.put("artist", artist);
        row.put("album", album);
        row.put("year", number(text(tag, FieldKey.YEAR, "")));
        // Only the track's own number is kept: MediaStore adds the disc number times 1000, so disc
        // 2 track 3 is 2003 there but 3 here.
        row.put("track", number(text(tag, FieldKey.TRACK, "")));
        row.put("duration", Math.round(audio.getAudioHeader().getPreciseTrackLength() * 1000));
        row.put("date_added", file.lastModified() / 1000);
        // Android's own folders for these sounds hold no music.
        String folder = file.getParentFile().getName();
        row.put("is_music", folder.equals("Ringtones") || folder.equals("Notifications") || folder.equals("Alarms") ? 0 : 1);
        row.put("artist_id", key(artist));
        row.put("album_id", key(album));
        // A path scanned again replaces its row and can get a new _id, whereas MediaStore keeps a
        // song's id when it rescans the file.
        db.insertWithOnConflict("audio", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static String text(Tag tag, FieldKey key, String missing) {
        String value = tag == null ? "" : tag.getFirst(key).trim();
        return value.isEmpty() ? missing : value;
    }

    /** The leading digits, as "3/12" or "2001-05-04" hold more than the number. */
    private static int number(String text) {
        int end = 0;
        while (end < text.length() && end < 9 && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(text.substring(0, end));
    }

    /** A stable, positive id from a name: the same album or artist gets the same id in every run. */
    private static long key(String name) {
        CRC32 crc = new CRC32();
        crc.update(name.toLowerCase().getBytes(StandardCharsets.UTF_8));
        return crc.getValue() + 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        int match = MATCHER.match(uri);
        switch (match) {
            case MEDIA:
            case MEDIA_ITEM:
                builder.setTables("audio");
                break;
            case ALBUMS:
            case ALBUM_ITEM:
                builder.setTables("albums");
                break;
            case ARTISTS:
            case ARTIST_ITEM:
                builder.setTables("artists");
                break;
            case ARTIST_ALBUMS:
                builder.setTables("albums");
                builder.appendWhere("_id IN (SELECT album_id FROM audio WHERE artist_id = "
                        + Long.parseLong(uri.getPathSegments().get(3)) + ")");
                break;
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
        if (match == MEDIA_ITEM || match == ALBUM_ITEM || match == ARTIST_ITEM) {
            builder.appendWhere("_id = " + Long.parseLong(uri.getLastPathSegment()));
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        if (match == MEDIA_ITEM) {
            return db.delete("audio", "_id = " + Long.parseLong(uri.getLastPathSegment())
                    + (selection == null ? "" : " AND (" + selection + ")"), selectionArgs);
        }
        if (match != MEDIA) {
            throw new IllegalArgumentException("Only songs can be deleted: " + uri);
        }
        return db.delete("audio", selection, selectionArgs);
    }

    /** Closes the in-memory database; the test's provider controller calls it when done. */
    @Override
    public void shutdown() {
        db.close();
    }

    /** A song's MIME type, as MediaStore keeps it in mime_type: from the file's name. */
    @Override
    public String getType(Uri uri) {
        // Anything but a single song gets null, while MediaStore answers collection uris with a
        // cursor type.
        File file = file(uri);
        return file == null ? null : URLConnection.guessContentTypeFromName(file.getName());
    }

    /** A song's file, for ContentResolver.openInputStream and openOutputStream ("w" truncates). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = file(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    private File file(Uri uri) {
        if (MATCHER.match(uri) != MEDIA_ITEM) {
            return null;
        }
        try (Cursor cursor = db.query("audio", new String[]{"_data"}, "_id = " + Long.parseLong(uri.getLastPathSegment()),
                null, null, null, null)) {
            return cursor.moveToFirst() ? new File(cursor.getString(0)) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // MediaStore accepts new rows; here every insert throws.
        throw new UnsupportedOperationException("Songs come from the scanned folder");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // MediaStore lets callers change rows; here every update throws, so the scanned values
        // stay fixed.
        throw new UnsupportedOperationException("Songs come from the scanned folder");
    }
}
