/*
 * Declares the folder lookups: one folder by id, the songs for an id array, and every folder.
 */
package app.dao;

import app.model.Folder;
import app.model.Song;

import java.util.List;

/**
 * Album lookups: albums come back as Folder objects, tracks as Song lists.
 */
public interface FolderRepository {

    Folder getFolder(long id);
    List<Song> getTracksForIds(long[] ids);
    List<Folder> getFolders();
}
