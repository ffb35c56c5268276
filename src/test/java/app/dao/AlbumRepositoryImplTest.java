/*
 * Checks AlbumRepository, taken from Koin, against the songs that LibraryTest registers before
 * each test. First it lists the albums and checks one album's artist and song count. Then it
 * fetches that album's songs and checks their titles, album id and path. albumTitles turns a list
 * of albums into titles, and other tests in this package reuse it.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.Album;
import app.model.Song;

@RunWith(RobolectricTestRunner.class)
public class AlbumRepositoryImplTest extends LibraryTest {

    @Test
    public void listsAlbumsAndTheSongsOfOne() {
        AlbumRepository albums = koin(AlbumRepository.class);
        List<Album> all = albums.getAlbums();
        assertEquals(asList("First Light", "Night Drive", "Second Wind"), albumTitles(all));
        Album first = all.get(0);
        assertEquals("Ann", first.artist);
        assertEquals(2, first.songCount);
        List<Song> songs = albums.getSongsOfAlbum(first.id);
        assertEquals(asList("Alpha", "Bravo"), titles(songs));
        assertEquals(first.id, songs.get(1).albumId);
        // Only the end of the path is checked, because the files live under a temporary folder
        // that changes with every run.
        assertTrue(songs.get(1).path.endsWith("/two/bravo.wav"));
    }

    static List<String> albumTitles(List<Album> albums) {
        List<String> titles = new ArrayList<>();
        for (Album album : albums) {
            titles.add(album.title);
        }
        return titles;
    }
}
