/*
 * Gets a song's embedded lyrics from its content URI. It copies the audio into a temporary cache
 * file, reads the tag with jaudiotagger and deletes the copy. Any failure during the copy or the
 * read is logged and treated as no lyrics.
 */
package app.bootstrap.util.lyrics

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import timber.log.Timber
import java.io.File

/**
 * Reads the LYRICS tag of a song. The tag is read from a cached copy of the song, as the lyrics
 * editor writes it (SaveLyricsAction).
 */
object LyricsReader {

    /**
     * The song's lyrics; null when it has none or can't be read, unless [orEmpty], which gives an
     * empty text for a song without lyrics.
     */
    @JvmStatic
    fun read(context: Context, uri: Uri, orEmpty: Boolean): String? {
        val resolver = context.contentResolver
        val lyrics = try {
            // The copy is named with the extension of the song's MIME type, by which jaudiotagger
            // picks its reader.
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri))
            // createTempFile adds a unique part after the prefix, so two reads at the same time
            // never share a file.
            val file = File.createTempFile("tmpBeatFile", ".$extension", context.cacheDir)
            try {
                // A null stream leaves the copy empty, so the read below fails and ends in the
                // catch.
                resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                AudioFileIO.read(file).tag?.getFirst(FieldKey.LYRICS)
            } finally {
                // Runs whether or not the read worked, so no copy is left in the cache.
                file.delete()
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // Example: a song whose lyrics tag is empty gives "" when orEmpty is true and null
        // otherwise.
        return if (lyrics.isNullOrEmpty()) (if (orEmpty) "" else null) else lyrics
    }
}
