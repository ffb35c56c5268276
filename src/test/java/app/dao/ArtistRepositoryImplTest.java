/*
 * Checks ArtistRepository, taken from Koin, over LibraryTest's registered songs. It lists the two
 * artists, then fetches the first artist's albums through getAlbumsOfArtist and the artist itself
 * by id through getArtist.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.model.Artist;

@RunWith(RobolectricTestRunner.class)
public class ArtistRepositoryImplTest extends LibraryTest {

    @Test
    public void listsArtistsTheirAlbumsAndOneArtist() {
        ArtistRepository artists = koin(ArtistRepository.class);
        List<Artist> all = artists.getArtists();
        assertEquals(2, all.size());
        Artist ann = all.get(0);
        // Four fields are compared as one list, so a single failure message shows every value at
        // once.
        assertEquals(asList("Ann", 2, 3, 2), asList(ann.name, ann.albumCount, ann.trackCount, ann.extra));
        assertEquals("Bob", all.get(1).name);
        List<app.model.Album> albums = artists.getAlbumsOfArtist(ann.id);
        assertEquals(asList("First Light", "Second Wind"), AlbumRepositoryImplTest.albumTitles(albums));
        // The oldest album's id, for the artist's artwork.
        assertEquals(albums.get(0).id, ann.cover);
        // The artist fetched by id must equal the listed one; this relies on Artist's equals.
        assertEquals(ann, artists.getArtist(ann.id));
    }
}
