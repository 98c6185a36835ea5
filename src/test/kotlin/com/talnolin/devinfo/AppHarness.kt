package com.talnolin.devinfo

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.talnolin.devinfo.config.BuildPropertiesActivityKt
import com.talnolin.devinfo.export.ui.ExportActivity
import com.talnolin.devinfo.main.DeviceInfoActivity
import com.talnolin.devinfo.main.MainViewModelKt
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import java.io.File

/** Test helpers: start activities as the app does, read what Compose shows, tap what it shows. */
object AppHarness {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Compose's main-thread dispatcher lives as long as the JVM, but Robolectric drops the main
     * looper's messages after each test: a dispatch it had posted then never comes, and it posts no
     * other while it waits for it. Lets it post again.
     */
    private fun restartComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Starts the activity as the launcher (or another activity's intent) does, and lets it settle. */
    fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): ActivityController<T> {
        restartComposeDispatcher()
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

    /** Starts the app as the launcher does and goes past the first run's intro, to the dashboard. */
    fun startMain(): DeviceInfoActivity {
        val main = start(DeviceInfoActivity::class.java).get()
        if ("Start" in texts(main)) click(main, "Start")
        return main
    }

    /** Grants and answers as granted the permission request [main] made last, unless it is [answered]. */
    fun grantRequest(main: Activity, answered: Any? = null): Any? {
        val request = shadowOf(main).lastRequestedPermission
        if (request != null && request !== answered) {
            shadowOf(main.application).grantPermissions(*request.requestedPermissions)
            main.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
            )
            idle()
        }
        return request
    }

    /**
     * Opens [screen] as the user does: from the app's start, taps the dashboard tile that opens it
     * (granting each permission the tile asks for, one a tap) or the build-properties entry, and
     * starts the activity that asked for.
     */
    fun openScreen(screen: Class<out Activity>): ActivityController<out Activity> {
        val main = startMain()
        if (screen == BuildPropertiesActivityKt::class.java) {
            click(main, "Build properties")
            return startNext(main)
        }
        val tile = ViewModelProvider(main)[MainViewModelKt::class.java].getDashboardItems()
            .first { it.activityClass == screen }.screenType.name
        var answered: Any? = shadowOf(main).lastRequestedPermission
        repeat(4) {
            click(main, tile)
            answered = grantRequest(main, answered)
            if (shadowOf(main).peekNextStartedActivity()?.component?.className == screen.name) {
                val intent = shadowOf(main).nextStartedActivity
                // the app's started-activity list is shared: leave no permission request in it
                while (shadowOf(main).nextStartedActivity != null) continue
                return start(screen, intent)
            }
        }
        error("the $tile tile did not open ${screen.simpleName}")
    }

    private fun composeRoots(v: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
        return out
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> {
        idle()
        val out = mutableListOf<SemanticsNode>()
        // rows a lazy list keeps deactivated for reuse are not on screen
        fun walk(n: SemanticsNode) { if (!n.layoutInfo.isDeactivated) { out += n; n.children.forEach(::walk) } }
        // the activity's window, then the dialogs it shows
        val dialogs = ShadowDialog.getShownDialogs().filter { d ->
            d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        }
        val windows = listOf(activity.window) + dialogs.map { it.window!! }
        // measured first, as a frame would: lazy lists compose their rows when measured
        windows.flatMap { composeRoots(it.decorView) }.forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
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

    /** Waits for [activity]'s export to finish and open the export screen; returns the exported file. */
    fun exportedFile(activity: Activity): File {
        repeat(200) {
            idle()
            shadowOf(activity).nextStartedActivity?.let {
                assertEquals(ExportActivity::class.java.name, it.component!!.className)
                return File(it.getStringExtra("EXPORT_FILE")!!)
            }
            Thread.sleep(25)
        }
        error("the export screen was not opened")
    }

    /** Types [text] into the first text field on screen. */
    fun type(activity: Activity, text: String) {
        val field = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no text field in ${texts(activity)}")
        field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        idle()
    }
}
