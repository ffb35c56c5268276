package app.dao;

import app.model.Favorite;
import app.model.Song;

import java.util.List;

/**
 * Track lookups keyed by long ids; results mix the Favorite and Song model types.
 */
public interface MediaLibrary {

    int indexOfTrack(Favorite track);
    boolean containsTrack(long id);
    Favorite getTrack(long id);
    int indexOfTrackInAlbum(long album, long[] ids);
    List<Song> getTracksByAlbum(long album);
    boolean isFavorite(long id);
    List<Favorite> getAllTracks();
    int compareTracks(long first, long second);
    int countTracks(long[] ids);
    int indexInQueue(long track, List<Song> tracks);
}
