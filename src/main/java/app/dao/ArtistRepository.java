/*
 * Declares the artist lookups: getArtist returns one artist for an id, and search caps its result
 * at limit rows.
 */
package app.dao;

import app.model.Album;
import app.model.Artist;

import java.util.List;

/**
 * Artist queries: every artist, one artist and its albums, and artists by text with a limit.
 */
public interface ArtistRepository {

    List<Artist> getArtists();
    List<Album> getAlbumsOfArtist(long artistId);
    Artist getArtist(long id);
    List<Artist> search(String query, int limit);
}
