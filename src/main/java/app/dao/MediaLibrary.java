package app.dao;

import app.model.Favorite;
import app.model.Song;

import java.util.List;

/**
 * Favorites and their songs, keyed by long ids; results mix the Favorite and Song model types.
 */
public interface MediaLibrary {

    int addFavorite(Favorite favorite);
    boolean hasFavorite(long id);
    Favorite getFavorite(long id);
    int removeSongs(long favoriteId, long[] ids);
    List<Song> getSongs(long favoriteId);
    boolean isFavorite(long songId);
    List<Favorite> getFavorites();
    int removeSong(long favoriteId, long songId);
    int removeFavorites(long[] ids);
    int addSongs(long favoriteId, List<Song> songs);
}
