package app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.settings.SettingsStore
import app.di.base.ScopedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use [SettingsStore] implementation
 */
class SettingsViewModel(@Suppress("MemberVisibilityCanBePrivate") val settings: SettingsStore) : ScopedViewModel(Dispatchers.Main) {
    private val extraInfo = MutableLiveData<Boolean>()
    @JvmField
    internal val extraActions = MutableLiveData<Boolean>()
    internal val sleepTimeMinutes = MutableLiveData<Int>()
    internal val forwardRewindTime = MutableLiveData<Int>()
    private val sleepTimer = MutableLiveData<Int>()

    /**
     * Each read launches a fresh load and returns the same LiveData, which holds the stored
     * sleepTimeMinutes value unconverted. An unchanged value is not set again: the now-playing
     * binding reads this on each change.
     */
    val sleepTimerMinutes: LiveData<Int>
        get() {
            launch {
                val timer = withContext(Dispatchers.IO) { settings.sleepTimeMinutes }

                // Assigned after withContext returns, back on the Main dispatcher, where setting
                // value is allowed.
                if (sleepTimer.value != timer) sleepTimer.value = timer
            }

            return sleepTimer
        }

    /**
     * Each call relaunches the read; observers share one LiveData, set only when the value
     * changes (the now-playing binding calls this on each change).
     */
    fun getExtraInfo(): LiveData<Boolean> {
        launch {
            val isEnable = withContext(Dispatchers.IO) { settings.isExtraInfoEnabled }

            if (extraInfo.value != isEnable) extraInfo.value = isEnable
        }

        return extraInfo
    }
}
