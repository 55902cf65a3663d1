/*
 * A Robolectric entry point that waits for a backend already listening on port 3000, starts the
 * app and prints its main screen. It prints the operator name, the root background colour and
 * every visible non-blank text, and asserts nothing.
 */
package uz.ecma.ussdc20

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.net.Socket
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (start.sh): the app on the running backend, and what its main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        waitUntil { runCatching { Socket("127.0.0.1", 3000).close() }.isSuccess }
        val activity = startApp()
        val color = (activity.findViewById<LinearLayout>(R.id.root_view).background as ColorDrawable).color
        // Masking drops the alpha byte, so 0xFF2196F3 prints as #2196F3.
        println("Operator: ${activity.currentOperator.operator!!.name}, colour #%06X".format(color and 0xFFFFFF))
        println("Texts: " + texts(activity.window.decorView).joinToString(" | "))
    }

    /**
     * Depth first in child order. A hidden view prunes its whole subtree, and blank texts are
     * dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
