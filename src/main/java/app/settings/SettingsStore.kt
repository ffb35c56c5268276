package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's settings, kept in the default shared preferences. Readers that need a key of their own
 * ("last_option_selected", "did_stop_key", ...) read [preferences] directly.
 */
class SettingsStore(context: Context) {
    @JvmField
    @Suppress("DEPRECATION")
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** "dark_theme" selects the dark style; any other value the automatic one. */
    var theme: String
        get() = preferences.getString(THEME_KEY, "auto_theme") ?: "auto_theme"
        set(value) = preferences.edit().putString(THEME_KEY, value).apply()

    /** MediaStore sort order of the songs list, e.g. "title" or "date_added DESC". */
    var songSortOrder: String
        get() = preferences.getString(SONG_SORT_ORDER_KEY, "title") ?: "title"
        set(value) = preferences.edit().putString(SONG_SORT_ORDER_KEY, value).apply()

    /** MediaStore sort order of the albums list, e.g. "album" or "numsongs". */
    var sortOrder: String
        get() = preferences.getString(SORT_ORDER_KEY, "album") ?: "album"
        set(value) = preferences.edit().putString(SORT_ORDER_KEY, value).apply()

    /** Minutes of the sleep timer; 0 is off. */
    val sleepTimeMinutes: Int
        get() = preferences.getInt(SLEEP_TIME_KEY, 0)

    val isExtraInfoEnabled: Boolean
        get() = preferences.getBoolean(EXTRA_INFO_KEY, false)

    /** Whether playback goes on by itself, e.g. after the carousel moved to another song. */
    var autoPlay: Boolean
        get() = preferences.getBoolean(AUTO_PLAY_KEY, false)
        set(value) = preferences.edit().putBoolean(AUTO_PLAY_KEY, value).apply()

    /** Seconds a forward or rewind step jumps. */
    fun getForwardRewindTime(): Int = preferences.getInt(FORWARD_REWIND_TIME_KEY, 10)

    /** The queue when the player last let go of its session, its title, song and position. */
    var lastQueue: LongArray
        get() = (preferences.getString(LAST_QUEUE_KEY, "") ?: "").split(',').filter { it.isNotEmpty() }.map { it.toLong() }.toLongArray()
        set(value) = preferences.edit().putString(LAST_QUEUE_KEY, value.joinToString(",")).apply()

    var lastQueueTitle: String
        get() = preferences.getString(LAST_QUEUE_TITLE_KEY, "") ?: ""
        set(value) = preferences.edit().putString(LAST_QUEUE_TITLE_KEY, value).apply()

    var lastSongId: Long
        get() = preferences.getLong(LAST_SONG_ID_KEY, -1L)
        set(value) = preferences.edit().putLong(LAST_SONG_ID_KEY, value).apply()

    var lastPosition: Long
        get() = preferences.getLong(LAST_POSITION_KEY, 0L)
        set(value) = preferences.edit().putLong(LAST_POSITION_KEY, value).apply()

    companion object {
        const val THEME_KEY = "theme_key"
        const val SONG_SORT_ORDER_KEY = "song_sort_order_key"
        const val SORT_ORDER_KEY = "sort_order_key"
        const val SLEEP_TIME_KEY = "sleep_time_key"
        const val EXTRA_INFO_KEY = "extra_info_key"
        const val EXTRA_ACTION_KEY = "extra_action_key"
        const val AUTO_PLAY_KEY = "auto_play_key"
        const val FORWARD_REWIND_TIME_KEY = "forward_rewind_time_key"
        const val LAST_QUEUE_KEY = "last_queue_key"
        const val LAST_QUEUE_TITLE_KEY = "last_queue_title_key"
        const val LAST_SONG_ID_KEY = "last_song_id_key"
        const val LAST_POSITION_KEY = "last_position_key"
    }
}
