/*
 * Holds one set of search results split into song, album and artist lists. For each list, the
 * four-argument constructor uses either the caller's list or a fresh empty ArrayList, chosen by a
 * bit mask, and then rejects null. The no-argument form passes mask 7, so all three lists start
 * empty. equals, hashCode and toString cover only the three lists.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchData {
    public List<Song> songList;
    public List<Album> albumList;
    public List<Artist> artistList;

    // Bits 1, 2 and 4 of mask select an empty song, album and artist list
    // A clear bit keeps the list passed in
    public SearchData(List songList, List albumList, List artistList, int mask) {
        // With mask 5 (bits 1 and 4), songs and artists become new empty lists, while the album
        // list passed in is stored by reference and stays shared with the caller.
        List<Song> songs = (mask & 1) != 0 ? new ArrayList<>() : songList;
        List<Album> albums = (mask & 2) != 0 ? new ArrayList<>() : albumList;
        List<Artist> artists = (mask & 4) != 0 ? new ArrayList<>() : artistList;
        // These checks run after the mask is applied, so a null argument throws only when its bit
        // is clear.
        Intrinsics.checkNotNullParameter(songs, "songList");
        Intrinsics.checkNotNullParameter(albums, "albumList");
        Intrinsics.checkNotNullParameter(artists, "artistList");
        this.songList = songs;
        this.albumList = albums;
        this.artistList = artists;
    }

    public SearchData() {
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchData)) {
            return false;
        }
        SearchData searchData = (SearchData) obj;
        return Intrinsics.areEqual(this.songList, searchData.songList) && Intrinsics.areEqual(this.albumList, searchData.albumList) && Intrinsics.areEqual(this.artistList, searchData.artistList);
    }

    @Override
    public int hashCode() {
        List<Song> songs = this.songList;
        int artistsHash = 0;
        // Combines the lists in field order with multiplier 31 and uses 0 for a null list, so
        // lists that are equal give equal hashes, as equals needs.
        int hash = (songs != null ? songs.hashCode() : 0) * 31;
        List<Album> albums = this.albumList;
        int hash2 = (hash + (albums != null ? albums.hashCode() : 0)) * 31;
        List<Artist> artists = this.artistList;
        if (artists != null) {
            artistsHash = artists.hashCode();
        }
        return hash2 + artistsHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchData(songList=");
        sb.append(this.songList);
        sb.append(", albumList=");
        sb.append(this.albumList);
        sb.append(", artistList=");
        sb.append(this.artistList);
        sb.append(")");
        return sb.toString();
    }
}
