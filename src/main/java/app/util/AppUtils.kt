package app.util

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

/**
 * Helpers shared by the media classes and the screens.
 */
object AppUtils {
    /** The screen's size in pixels, recorded by RequestPermissionActivity on every onCreate. */
    @JvmField
    var screenHeight = 0

    @JvmField
    var screenWidth = 0

    private val albumArtBaseUri: Uri = Uri.parse("content://media/external/audio/albumart")

    /** The MediaStore uri of a song. */
    @JvmStatic
    fun getSongUri(id: Long): Uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

    /** The artwork uri of an album. */
    @JvmStatic
    fun getAlbumArtUri(albumId: Long): Uri = ContentUris.withAppendedId(albumArtBaseUri, albumId)
}
