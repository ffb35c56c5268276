/*
 * Runs the song, album and artist searches, each taken from Koin, over LibraryTest's songs. It
 * checks case-insensitive matching, the result limit, and a query containing a quote. A blank or
 * whitespace-only query returns nothing.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three searches of the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends LibraryTest {

    @Test
    public void searchesSongsAlbumsAndArtistsByText() {
        TrackSource tracks = koin(TrackSource.class);
        AlbumRepository albums = koin(AlbumRepository.class);
        ArtistRepository artists = koin(ArtistRepository.class);
        // Matching ignores case and accepts part of a title, so "LPH" finds Alpha.
        assertEquals(asList("Alpha"), titles(tracks.searchTracks("LPH", 10)));
        // All four titles contain "a", so the limit of 2 keeps only Alpha and Bravo.
        assertEquals(asList("Alpha", "Bravo"), titles(tracks.searchTracks("a", 2)));
        assertEquals(asList("Night Drive"), AlbumRepositoryImplTest.albumTitles(albums.search("night", 10)));
        assertEquals("Ann", artists.search("an", 10).get(0).name);
        // "an" matches Ann but not Bob, so exactly one artist comes back.
        assertEquals(1, artists.search("an", 10).size());
        // Quotes reach SQLite as an argument, not as SQL.
        assertTrue(tracks.searchTracks("it's", 10).isEmpty());
    }

    @Test
    public void emptyQueryFindsNothing() {
        assertTrue(koin(TrackSource.class).searchTracks("", 10).isEmpty());
        assertTrue(koin(AlbumRepository.class).search("", 10).isEmpty());
        // The artist search treats a query made only of spaces as empty.
        assertTrue(koin(ArtistRepository.class).search(" ", 10).isEmpty());
    }
}
