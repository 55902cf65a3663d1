package uz.ecma.ussdc20

import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        Backend.start()
        try {
            val a = startApp()
            println("OPERATOR " + a.currentOperator.operator)
            println("LABEL " + a.findViewById<TextView>(R.id.balans_text).text)
        } finally { Backend.stop() }
    }
}
