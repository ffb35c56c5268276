/*
 * Playlist storage keyed by long ids; ModuleDefinition binds it to PlaylistDatabase, so each
 * request builds a new PlaylistDatabase.
 */
package app.dao;

import app.model.Playlist;
import app.model.Song;

import java.util.List;

public interface PlaylistRepository {

    long createPlaylist(String name, List<Song> tracks);
    List<Song> getPlaylistTracks(long playlistId);
    Playlist getPlaylist(long playlistId);
    boolean hasPlaylist(String name);
    int deletePlaylist(long playlistId);
    List<Playlist> getPlaylists();
    int size();
    long addTracks(long playlistId, List<Song> tracks);
}
