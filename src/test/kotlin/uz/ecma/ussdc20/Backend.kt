package uz.ecma.ussdc20

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import java.io.File
import java.net.Socket
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import uz.ecma.ussdc20.ui.main.MainActivity

/**
 * The stubs/ backend on the port of the app's base_url, with a fresh copy of stubs/db.json.
 */
object Backend {
    private var process: Process? = null

    fun start() {
        stop()
        process = ProcessBuilder("bash", "stubs/server.sh", "3000").redirectErrorStream(true)
            .redirectOutput(File("target/backend.log")).start()
        waitUntil { runCatching { Socket("127.0.0.1", 3000).close() }.isSuccess }
    }

    fun stop() {
        process?.run { destroy(); waitFor() }
        process = null
    }

    fun send(method: String, path: String, json: String) {
        OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:3000/$path")
                .method(method, json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    fun get(path: String): String =
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:3000/$path").build()).execute().body!!.string()
}

/**
 * Runs the main looper until condition holds (the app's loads run on other threads).
 */
fun waitUntil(seconds: Int = 15, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Clicks the view id, then answers the activity that this started, if any.
 */
fun MainActivity.click(id: Int, root: View = window.decorView): Intent? = tap(root.findViewById(id))

fun MainActivity.tap(view: View): Intent? {
    view.performClick()
    idle()
    return shadowOf(this).nextStartedActivity
}

/**
 * The screen the navigation shows.
 */
val MainActivity.screen get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

/**
 * MainActivity started with its permissions granted, once its operators are shown.
 */
fun startApp(): MainActivity = startController().get()

fun startController(): ActivityController<MainActivity> {
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    waitUntil { controller.get().currentOperator.operator != null }
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}
