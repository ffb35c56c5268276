/*
 * Checks FolderRepository, taken from Koin, over LibraryTest's songs. It lists the two folders,
 * resolves one folder's songIds into songs, and finds a folder again from the id of one of its
 * songs.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.model.Folder;

@RunWith(RobolectricTestRunner.class)
public class FolderRepositoryImplTest extends LibraryTest {

    @Test
    public void listsFoldersAndTheSongsOfOne() {
        FolderRepository folders = koin(FolderRepository.class);
        List<Folder> all = folders.getFolders();
        assertEquals(2, all.size());
        Folder one = all.get(0);
        assertEquals("one", one.name);
        assertTrue(one.path.endsWith("/one"));
        // getTracksForIds turns the folder's songIds into Song objects.
        assertEquals(asList("Charlie", "Delta"), titles(folders.getTracksForIds(one.songIds)));
        // getFolder takes a song id, here the first song of the second folder, and returns the
        // folder that holds that song.
        assertEquals("two", folders.getFolder(all.get(1).songIds[0]).name);
    }
}
