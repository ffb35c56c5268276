/*
 * Helpers with no state apart from the two screen-size fields. They build MediaStore and album-art
 * uris, format durations, look up system resources, darken colours, control the keyboard, build
 * queue extras and read whole files as bytes for the waveform. Every function is @JvmStatic, so
 * Java callers use calls such as AppUtils.getSongUri directly.
 */
package app.util

import android.content.ContentUris
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.model.Song
import app.player.Dispatcher
import java.io.File
import java.io.IOException

/**
 * Helpers shared by the media classes and the screens.
 */
object AppUtils {
    /** The screen's size in pixels, recorded by RequestPermissionActivity on every onCreate. */
    @JvmField
    var screenHeight = 0

    /**
     * Both screen-size fields stay 0 until something writes them.
     */
    @JvmField
    var screenWidth = 0

    /**
     * Parsed once; getAlbumArtUri appends an album id to it.
     */
    private val albumArtBaseUri: Uri = Uri.parse("content://media/external/audio/albumart")

    /** The MediaStore uri of a song. */
    @JvmStatic
    fun getSongUri(id: Long): Uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

    /** The artwork uri of an album. */
    @JvmStatic
    fun getAlbumArtUri(albumId: Long): Uri = ContentUris.withAppendedId(albumArtBaseUri, albumId)

    /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Integer division drops the milliseconds: 125_999 ms gives 125 seconds, shown as 2:05.
        val seconds = millis / 1000
        val hours = seconds / 3600
        // From an hour on, the minutes wrap at 60: 3_725_000 ms gives 3725 s, which is 1 hour, 2
        // minutes and 5 seconds, so 1:02:05.
        return if (hours > 0) String.format("%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
        else String.format("%d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * Int milliseconds widen to Long and follow the same rules.
     */
    @JvmStatic
    fun formatDuration(millis: Int): String = formatDuration(millis.toLong())

    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    @JvmStatic
    fun getOrientation(context: Context): Int = context.resources.configuration.orientation

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Whether the device shows an on-screen navigation bar, as the framework's config says. */
    @JvmStatic
    fun isNavBarEnabled(resources: Resources): Boolean {
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // False when the resource is missing as well as when it says no.
        return id > 0 && resources.getBoolean(id)
    }

    /** The colour a fifth darker, for text and icons on a background of that colour. */
    @JvmStatic
    fun adjustColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only the brightness changes; hue, saturation and alpha stay the same. White has a value
        // of 1.0, which becomes 0.8, giving 0xFFCCCCCC.
        hsv[2] *= 0.8f
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    /** Shows the soft keyboard for view, or hides it. */
    @JvmStatic
    fun showKeyboard(context: Context, view: View, show: Boolean) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            // The view takes focus first, since showSoftInput acts on the focused view.
            view.requestFocus()
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Hiding needs only the window token; the view need not have focus.
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /** The extras that play a queue: the songs' ids in order and the queue's title. */
    @JvmStatic
    fun createBundle(queue: LongArray, title: String): Bundle = Bundle().apply {
        // The keys are Dispatcher.QUEUE and Dispatcher.QUEUE_TITLE, which PlayerViewModel.playSong
        // names for its extras.
        putLongArray(Dispatcher.QUEUE, queue)
        putString(Dispatcher.QUEUE_TITLE, title)
    }

    /** The bytes of the audio file at [path], drawn as its waveform; null when it can't be read. */
    @JvmStatic
    fun loadRawFromPath(path: String): ByteArray? = try {
        // Reads the whole file into memory; FileNotFoundException is an IOException, so a missing
        // file also gives null.
        File(path).readBytes()
    } catch (e: IOException) {
        null
    }

    /** The bytes of a MediaStore song, drawn as its waveform; null when it can't be read. */
    @JvmStatic
    fun loadRawFromMedia(context: Context, uri: Uri): ByteArray? = try {
        // openInputStream may return null, and then the result is null; use closes the stream even
        // when the read throws. Exceptions other than IOException, such as SecurityException, are
        // not caught.
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (e: IOException) {
        null
    }
}

/** The songs' ids in order: the queue they play as. */
fun List<Song>.toQueue(): LongArray = LongArray(size) { this[it].id }
