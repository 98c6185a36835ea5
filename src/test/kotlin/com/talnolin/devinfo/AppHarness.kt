package com.talnolin.devinfo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helpers: start activities as the app does, read what Compose shows, tap what it shows. */
object AppHarness {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the activity as the launcher (or another activity's intent) does, and lets it settle. */
    fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = if (intent == null) Robolectric.buildActivity(activityClass)
        else Robolectric.buildActivity(activityClass, intent)
        controller.setup()
        idle()
        return controller
    }

    /** Starts the activity that [from] asked for last, with that intent; fails when it asked for none. */
    fun startNext(from: Activity): ActivityController<out Activity> {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no activity")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return start(cls, intent)
    }

    /**
     * Opens [screen] as the user does, from the app's start. Until the dashboard opens screens, this
     * starts the screen's activity directly; the main-screen work replaces it with the real path.
     */
    fun openScreen(screen: Class<out Activity>): ActivityController<out Activity> = start(screen)

    private fun composeRoots(v: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
        return out
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        idle()
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        composeRoots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun labels(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Every text and content description on screen, in layout order. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap(::labels)

    /** Taps the first clickable node that shows [label] (as text or content description) or holds it. */
    fun click(activity: Activity, label: String) {
        val node = nodes(activity).firstOrNull { label in labels(it) } ?: error("no '$label' in ${texts(activity)}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        val action = n?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("'$label' is not clickable")
        action()
        idle()
    }

    /** Types [text] into the first text field on screen. */
    fun type(activity: Activity, text: String) {
        val field = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no text field in ${texts(activity)}")
        field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        idle()
    }
}
