/*
 * Describes one audio track and how it is built, compared and exported. SongFactory builds songs
 * from a media-store style cursor, from a MediaMetadataRetriever, or from a cursor that also
 * carries a date added. Each factory passes a mask so the masked constructor fills the remaining
 * fields with defaults. toMediaItem turns a song into a playable media-browser entry, and
 * columnsFor and toRowValues give matching column names and values for a table row. equals and
 * hashCode cover all fourteen fields, while areContentsTheSame compares only nine descriptive
 * ones.
 */
package app.model;

import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import com.google.gson.Gson;

import java.io.File;

import app.util.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Song extends ListItem {
    /**
     * One shared factory instance; it keeps no state of its own.
     */
    public static final SongFactory factory = new SongFactory(null);
    public long albumId;
    public long artistId;
    public boolean deleted;
    public long dateAdded;
    public final long id;
    public boolean selected;
    public final String artist;
    public final String album;
    public String title;
    public final int duration;
    public final int trackNumber;
    public final String path;
    public boolean favorite;
    public MenuAction option;

    // Each set bit of mask replaces the matching argument with its default value
    public Song(long id, long albumId, long artistId, String title, String artist, String album, int duration, int trackNumber, String path, boolean favorite, boolean selected, long dateAdded, boolean deleted, MenuAction option, int mask) {
        // ListItem gets the same id as the field, which is -1 when bit 1 is set, so the superclass
        // id and this.id always agree.
        super((mask & 1) != 0 ? -1 : id);
        long idValue = (mask & 1) != 0 ? -1 : id;
        long albumIdValue = (mask & 2) != 0 ? 0 : albumId;
        long artistIdValue = (mask & 4) != 0 ? 0 : artistId;
        // Example: the no-argument constructor passes mask 16383, which sets all fourteen bits.
        // That gives id -1, title "Title", artist "Artist", album "Album", an empty path,
        // dateAdded -1, and zero or false for the rest.
        String titleValue = (mask & 8) != 0 ? "Title" : title;
        String artistValue = (mask & 16) != 0 ? "Artist" : artist;
        String albumValue = (mask & 32) != 0 ? "Album" : album;
        int durationValue = (mask & 64) != 0 ? 0 : duration;
        int trackNumberValue = (mask & 128) != 0 ? 0 : trackNumber;
        String pathValue = (mask & 256) != 0 ? "" : path;
        boolean favoriteValue = (mask & 512) != 0 ? false : favorite;
        boolean selectedValue = (mask & 1024) != 0 ? false : selected;
        long dateAddedValue = (mask & 2048) != 0 ? -1 : dateAdded;
        boolean deletedValue = (mask & 4096) != 0 ? false : deleted;
        MenuAction optionValue = (mask & 8192) != 0 ? new MenuAction(0L, 0, 0, false, 15) : option;
        // The null checks come after the defaults are applied, so a null string or option throws
        // only when its bit is clear; every factory passes a null option with bit 8192 set.
        Intrinsics.checkNotNullParameter(titleValue, "title");
        Intrinsics.checkNotNullParameter(artistValue, "artist");
        Intrinsics.checkNotNullParameter(albumValue, "album");
        Intrinsics.checkNotNullParameter(pathValue, "path");
        Intrinsics.checkNotNullParameter(optionValue, "option");
        this.id = idValue;
        this.albumId = albumIdValue;
        this.artistId = artistIdValue;
        this.title = titleValue;
        this.artist = artistValue;
        this.album = albumValue;
        this.duration = durationValue;
        this.trackNumber = trackNumberValue;
        this.path = pathValue;
        this.favorite = favoriteValue;
        this.selected = selectedValue;
        this.dateAdded = dateAddedValue;
        this.deleted = deletedValue;
        this.option = optionValue;
    }

    public final MediaBrowserCompat.MediaItem toMediaItem() {
        // The media id is a MediaId of kind "Song" with the numeric id as text and null as its
        // third argument. The icon is the album-art URI for albumId, and the item is flagged
        // playable but not browsable.
        String mediaId = new MediaId("Song", String.valueOf(this.id), null).toString();
        Uri iconUri = AppUtils.getAlbumArtUri(this.albumId);
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(this.title).setSubtitle(this.artist).setIconUri(iconUri).build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    public static final class SongFactory {
        public SongFactory(DefaultConstructorMarker marker) {
        }

        public SongFactory() {
        }

        /**
         * Columns read here are 0 id, 1 title, 2 artist, 3 album, 4 duration, 5 track and 6 artist
         * id. After that come either album id at 7 and path at 8, or only path at 7. A nonzero
         * albumId argument means the cursor has no album-id column, and the argument is used in
         * its place.
         */
        public final Song fromCursor(Cursor cursor, long albumId) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            long id = cursor.getLong(0);
            String title = cursor.getString(1);
            Intrinsics.checkNotNullExpressionValue(title, "cursor.getString(1)");
            String artist = cursor.getString(2);
            Intrinsics.checkNotNullExpressionValue(artist, "cursor.getString(2)");
            String album = cursor.getString(3);
            Intrinsics.checkNotNullExpressionValue(album, "cursor.getString(3)");
            int duration = cursor.getInt(4);
            int trackNumber = cursor.getInt(5);
            // keep only the last three digits of the track number
            while (trackNumber >= 1000) {
                // Example: 2005 becomes 1005 and then 5; values below 1000, negatives included,
                // pass through unchanged.
                trackNumber -= 1000;
            }
            long artistId = cursor.getLong(6);
            long songAlbumId = albumId != 0 ? albumId : cursor.getLong(7);
            String path;
            if (albumId != 0) {
                path = cursor.getString(7);
            } else {
                path = cursor.getString(8);
            }
            Intrinsics.checkNotNullExpressionValue(path, "if (album_id != 0L) curs\u2026 else cursor.getString(8)");
            // Mask 15872 sets bits 512 through 8192. So favorite, selected and deleted become
            // false, option becomes the default MenuAction, and dateAdded becomes -1 instead of
            // the 0 passed.
            return new Song(id, songAlbumId, artistId, title, artist, album, duration, trackNumber, path, false, false, 0, false, null, 15872);
        }

        /**
         * Builds a song from the retriever's tags. The path is stored as given, and its last name
         * segment becomes the title when there is no title tag.
         */
        public final Song fromMetadata(MediaMetadataRetriever mmr, String path) {
            Intrinsics.checkNotNullParameter(mmr, "mmr");
            Intrinsics.checkNotNullParameter(path, "path");
            File file = new File(path);
            String title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            if (title == null) {
                title = file.getName();
            }
            Intrinsics.checkNotNullExpressionValue(title, "mmr.extractMetadata(Medi\u2026A_KEY_TITLE) ?: file.name");
            String artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            if (artist == null) {
                artist = "Unknown";
            }
            Intrinsics.checkNotNullExpressionValue(artist, "mmr.extractMetadata(Medi\u2026_KEY_ARTIST) ?: \"Unknown\"");
            String album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            if (album == null) {
                album = "Unknown";
            }
            Intrinsics.checkNotNullExpressionValue(album, "mmr.extractMetadata(Medi\u2026A_KEY_ALBUM) ?: \"Unknown\"");
            String durationText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String trackNumberText = "0";
            if (durationText == null) {
                durationText = "0";
            }
            Intrinsics.checkNotNullExpressionValue(durationText, "(mmr.extractMetadata(Med\u2026ATA_KEY_DURATION) ?: \"0\")");
            // Non-numeric duration or track text makes Integer.parseInt throw
            // NumberFormatException.
            // A track tag may carry the total as "3/12"; the number is 3.
            int duration = Integer.parseInt(durationText);
            String trackNumberValue = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER);
            if (trackNumberValue != null) {
                trackNumberText = trackNumberValue;
            }
            Intrinsics.checkNotNullExpressionValue(trackNumberText, "(mmr.extractMetadata(Med\u2026_CD_TRACK_NUMBER) ?: \"0\")");
            trackNumberText = trackNumberText.split("/")[0];
            int trackNumber = Integer.parseInt(trackNumberText);
            // Every song made here has id -7173 and album and artist ids of -1; mask 15872 applies
            // the same flag defaults as in fromCursor.
            return new Song(-7173L, -1L, -1L, title, artist, album, duration, trackNumber, path, false, false, 0L, false, null, 15872);
        }

        /**
         * Reads the same first eight columns as fromCursor, with album id always at 7, and reads
         * date added at 8. No path column is read, because path becomes the song URI built from
         * the id in column 0.
         */
        public final Song fromMediaCursor(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            long id = cursor.getLong(0);
            String title = cursor.getString(1);
            Intrinsics.checkNotNullExpressionValue(title, "cursor.getString(1)");
            String artist = cursor.getString(2);
            Intrinsics.checkNotNullExpressionValue(artist, "cursor.getString(2)");
            String album = cursor.getString(3);
            Intrinsics.checkNotNullExpressionValue(album, "cursor.getString(3)");
            int duration = cursor.getInt(4);
            int trackNumber = cursor.getInt(5);
            long artistId = cursor.getLong(6);
            long albumId = cursor.getLong(7);
            long dateAdded = cursor.getLong(8);
            String path = AppUtils.getSongUri(cursor.getLong(0)).toString();
            Intrinsics.checkNotNullExpressionValue(path, "getSongUri(cursor.getLong(0)).toString()");
            // Mask 13824 differs from 15872 only by leaving bit 2048 clear, so the dateAdded read
            // from the cursor is kept.
            return new Song(id, albumId, artistId, title, artist, album, duration, trackNumber, path, false, false, dateAdded, false, null, 13824);
        }
    }

    public Song() {
        this(0, 0, 0, null, null, null, 0, 0, null, false, false, 0, false, null, 16383);
    }

    @Override
    public boolean areContentsTheSame(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        Song song = (Song) other;
        return this.id == song.id && Intrinsics.areEqual(this.title, song.title) && Intrinsics.areEqual(this.artist, song.artist) && Intrinsics.areEqual(this.album, song.album) && this.duration == song.duration && this.trackNumber == song.trackNumber && this.artistId == song.artistId && this.albumId == song.albumId && Intrinsics.areEqual(this.path, song.path);
    }

    /**
     * Nine names in the same order as toRowValues. The last one is "favorite" only when type equals
     * exactly "Favorite", otherwise "playlist".
     */
    public final String[] columnsFor(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new String[]{"id", "title", "artist", "album", "duration", "track_num", "artist_id", "album_id", type.equals("Favorite") ? "favorite" : "playlist"};
    }

    public final String[] toRowValues() {
        // The ninth value is dateAdded and fills the column named last by columnsFor.
        return new String[]{String.valueOf(this.id), this.title, this.artist, this.album, String.valueOf(this.duration), String.valueOf(this.trackNumber), String.valueOf(this.artistId), String.valueOf(this.albumId), String.valueOf(this.dateAdded)};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Song)) {
            return false;
        }
        Song song = (Song) obj;
        return this.id == song.id && this.albumId == song.albumId && this.artistId == song.artistId && Intrinsics.areEqual(this.title, song.title) && Intrinsics.areEqual(this.artist, song.artist) && Intrinsics.areEqual(this.album, song.album) && this.duration == song.duration && this.trackNumber == song.trackNumber && Intrinsics.areEqual(this.path, song.path) && this.favorite == song.favorite && this.selected == song.selected && this.dateAdded == song.dateAdded && this.deleted == song.deleted && Intrinsics.areEqual(this.option, song.option);
    }

    @Override
    public int hashCode() {
        // Uses multiplier 31 over the same fourteen fields that equals compares, in the same
        // order; booleans count as 1 or 0 and null references count as 0.
        int hash = ((Long.hashCode(this.id) * 31 + Long.hashCode(this.albumId)) * 31 + Long.hashCode(this.artistId)) * 31;
        String titleValue = this.title;
        hash = (hash + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String artistValue = this.artist;
        hash = (hash + (artistValue != null ? artistValue.hashCode() : 0)) * 31;
        String albumValue = this.album;
        hash = (((hash + (albumValue != null ? albumValue.hashCode() : 0)) * 31 + this.duration) * 31 + this.trackNumber) * 31;
        String pathValue = this.path;
        hash = (hash + (pathValue != null ? pathValue.hashCode() : 0)) * 31;
        hash = (hash + (this.favorite ? 1 : 0)) * 31;
        hash = ((hash + (this.selected ? 1 : 0)) * 31 + Long.hashCode(this.dateAdded)) * 31;
        hash = (hash + (this.deleted ? 1 : 0)) * 31;
        MenuAction optionValue = this.option;
        return hash + (optionValue != null ? optionValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Gson serializes the instance fields reflectively, so the text is JSON and not a
        // name=value list.
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }
}
