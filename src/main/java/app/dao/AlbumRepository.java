/*
 * Declares the album lookups; each returns a plain list, and search also takes the most rows to
 * return.
 */
package app.dao;

import app.model.Album;
import app.model.Song;

import java.util.List;

/**
 * Album queries: every album, one album's songs, and albums by text with a limit.
 */
public interface AlbumRepository {

    List<Album> getAlbums();
    List<Song> getSongsOfAlbum(long albumId);
    List<Album> search(String query, int limit);
}
