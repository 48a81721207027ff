/*
 * Launches the main activity under Robolectric and prints its visible view tree, indented two
 * spaces per level.
 */
package welvato.qqm.ewqy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import welvato.qqm.ewqy.activity.MainActivity

/** The start command (see README): launches App and MainActivity and prints the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val main = launch(MainActivity::class.java)
        println("${app.javaClass.name} started ${main.javaClass.name}")
        show(main.window.decorView, "")
    }

    private fun show(view: View, indent: String) {
        // A hidden or gone view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // Views with no ID, or whose ID has no resource entry, print no name, because runCatching
        // turns the failed lookup into null.
        val name = if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${name?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) (0 until view.childCount).forEach { show(view.getChildAt(it), "$indent  ") }
    }
}
