/*
 * Checks TrackSource, taken from Koin, over LibraryTest's four songs. The first test stores each
 * sort order in SettingsStore, reads getSortedTracks, and checks the songs' sort keys are already
 * in that order. The other tests cover listing in path order, fetching by ids, fetching a single
 * track, and deleting.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.model.Song;
import app.settings.SettingsStore;
import mediastore.TestLibrary;

@RunWith(RobolectricTestRunner.class)
public class TrackSourceImplTest extends LibraryTest {

    /**
     * Each sort string is stored before reading, so the result must follow it. A key list counts
     * as ordered when sorting a copy, reversed for " DESC", leaves the list unchanged.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void listsAllSongsInEachSortOrder() {
        TrackSource tracks = koin(TrackSource.class);
        SettingsStore settings = koin(SettingsStore.class);
        for (String order : new String[]{"title", "title DESC", "album", "artist", "duration DESC", "year", "date_added DESC"}) {
            settings.setSongSortOrder(order);
            List<Comparable> keys = new ArrayList<>();
            for (Song song : tracks.getSortedTracks()) {
                keys.add(key(order, song));
            }
            List<Comparable> sorted = new ArrayList<>(keys);
            sorted.sort(order.endsWith(" DESC") ? Collections.reverseOrder() : Comparator.naturalOrder());
            // Every order must still return all four songs.
            assertEquals(order, 4, keys.size());
            assertEquals(order, sorted, keys);
        }
    }

    // Year and date added are not on Song: they come from the test's own table.
    private static Comparable<?> key(String order, Song song) {
        // The first word of the order string picks the key, and every order not named here, such
        // as date_added, falls through to the default. The casts must match the types in
        // TestLibrary's row, or they throw ClassCastException.
        switch (order.split(" ")[0]) {
            case "title": return song.title;
            case "album": return song.album;
            case "artist": return song.artist;
            case "duration": return song.duration;
            case "year": return (Integer) TestLibrary.song(song.title)[3];
            default: return (Long) TestLibrary.song(song.title)[7];
        }
    }

    @Test
    public void listsRecentAndTopSongs() {
        TrackSource tracks = koin(TrackSource.class);
        // With no sort order set, songs come back by title.
        assertEquals(asList("Alpha", "Bravo", "Charlie", "Delta"), titles(tracks.getSortedTracks()));
        List<Song> top = tracks.getTracksInPathOrder();
        // Path order puts folder one's songs, Charlie and Delta, ahead of folder two's.
        assertEquals(asList("Charlie", "Delta", "Alpha", "Bravo"), titles(top));
        assertTrue(top.get(0).path.endsWith("/one/charlie.wav"));
        assertEquals(3000, top.get(2).duration);
        assertEquals(asList("Bravo", "Charlie"), titles(tracks.getTracksByIds(new long[]{top.get(3).id, top.get(0).id})));
        assertEquals("Delta", tracks.getTrack(top.get(1).id).title);
    }

    @Test
    public void deletesSongs() {
        TrackSource tracks = koin(TrackSource.class);
        List<Song> top = tracks.getTracksInPathOrder();
        // deleteTracks returns how many songs it removed, two here, after which only Alpha and
        // Bravo remain and getTrack returns null for a deleted id.
        assertEquals(2, tracks.deleteTracks(new long[]{top.get(0).id, top.get(1).id}));
        assertEquals(asList("Alpha", "Bravo"), titles(tracks.getTracksInPathOrder()));
        assertNull(tracks.getTrack(top.get(0).id));
    }
}
