/*
 * Builds the process-wide Koin container from the shared modules plus one of its own, which ties
 * settings, analytics and the player's browser connection to the application context. Activities
 * and the media service later read from this container, so it must be started before any of them
 * asks for something.
 */
package eu.priberen.qmusics

import android.app.Application
import android.content.ComponentName
import app.dao.DataModules
import app.data.source.MediaBrowserSource
import app.data.source.MediaPlayerSource
import app.data.source.PlayerModule
import app.music.core.util.Analytics
import app.notification.NotificationModule
import app.settings.SettingsStore
import app.ui.viewmodel.AppModule
import eu.priberen.qmusics.service.MusicService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Starts Koin with the app's modules before any screen or service asks it for something.
 */
class MusicApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin can be started only once per process, and Application.onCreate runs once, ahead of
        // any activity or service.
        startKoin {
            androidContext(this@MusicApplication)
            modules(listOf(DataModules.module, PlayerModule.module, NotificationModule.module,
                AppModule.appModule, applicationModule))
        }
    }

    companion object {
        /** What the other modules leave out. */
        @JvmField
        val applicationModule = module {
            single { SettingsStore(androidContext()) }
            single { Analytics() }
            // The player source reaches MusicService in this same app by its component name.
            single<MediaPlayerSource> { MediaBrowserSource(androidContext(), ComponentName(androidContext(), MusicService::class.java)) }
        }
    }
}
