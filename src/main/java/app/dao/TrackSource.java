/*
 * Song lookup, search and deletion by long ids; ModuleDefinition resolves it to a new
 * TrackSourceImpl.
 */
package app.dao;

import app.model.Song;

import java.util.List;

public interface TrackSource {

    List<Song> searchTracks(String query, int limit);
    List<Song> getTracksInPathOrder();
    List<Song> getSortedTracks();
    int deleteTracks(long[] ids);
    List<Song> getTracksByIds(long[] ids);
    Song getTrack(long id);
}
