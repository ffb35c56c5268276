package eu.priberen.qmusics

import android.app.Application
import app.dao.DataModules
import app.settings.SettingsStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Starts Koin with the app's modules before any screen or service asks it for something.
 */
class MusicApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MusicApplication)
            modules(listOf(DataModules.module.module, applicationModule))
        }
    }

    companion object {
        /** What the other modules leave out. */
        @JvmField
        val applicationModule = module {
            single { SettingsStore(androidContext()) }
        }
    }
}
