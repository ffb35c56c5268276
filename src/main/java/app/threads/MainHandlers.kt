package app.threads

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Built with async set. Any Throwable, including a reflection failure, leaves this null instead of
 * failing initialization of this file.
 */
private val mainHandler = try {
    MainHandler(createMainHandler(Looper.getMainLooper(), true), null, false)
} catch (t: Throwable) {
    null
}

/**
 * Creates a [Handler] for [looper]. When [async] is set, the handler is made asynchronous,
 * through Handler.createAsync on API 28+ or the hidden async constructor before that.
 */
fun createMainHandler(looper: Looper, async: Boolean): Handler = if (async) {
    if (Build.VERSION.SDK_INT >= 28) {
        Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    } else {
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        } catch (e: NoSuchMethodException) {
            // If the hidden constructor is missing, this falls back to an ordinary synchronous
            // Handler.
            null
        }?.newInstance(looper, null, true) ?: Handler(looper)
    }
} else {
    Handler(looper)
}
