/*
 * Builds folder views from the track list of a TrackSource on every call, grouping tracks under
 * the fixedPath of their file and turning each group into a Folder whose id, cover and path come
 * from its first track.
 */
package app.dao

import android.content.Context
import app.extensions.fixedPath
import app.model.Folder
import app.model.Song
import java.io.File

/**
 * Folders are built from all tracks grouped by the folder of their path.
 */
class FolderRepositoryImpl(private val context: Context, private val songsRepository: TrackSource) : FolderRepository {

    override fun getFolders(): List<Folder> {
        return groupByPath().map { (_, folderSongs) -> folderSongs.toFolder() }.sortedBy { it.name }
    }

    override fun getFolder(id: Long): Folder {
        // A folder's id is its first track's id, but the lookup matches any track, e.g. a folder
        // holding tracks 7 and 3 has id 7 yet getFolder(3) also returns it; no match gives
        // Folder().
        val folders = groupByPath().filterValues { folderSongs -> folderSongs.any { it.id == id } }
        return folders.map { (_, folderSongs) -> folderSongs.toFolder() }.firstOrNull() ?: Folder()
    }

    override fun getTracksForIds(ids: LongArray): List<Song> {
        return songsRepository.getTracksByIds(ids)
    }

    private fun groupByPath(): LinkedHashMap<String, MutableList<Song>> {
        // Groups keep the order their first track appears, and each list is created holding one
        // track, so toFolder never sees an empty list.
        val folders = LinkedHashMap<String, MutableList<Song>>()
        for (song in songsRepository.getTracksInPathOrder()) {
            folders.getOrPut(File(song.path).fixedPath(context)) { mutableListOf() }.add(song)
        }
        return folders
    }

    private fun List<Song>.toFolder(): Folder {
        val first = first()
        return Folder(
            id = first.id,
            name = File(first.path).fixedPath(context).let(::File).name,
            cover = first.albumId,
            path =  File(first.path).fixedPath(context),
            songIds = map { song -> song.id }.toLongArray()
        )
    }

}
