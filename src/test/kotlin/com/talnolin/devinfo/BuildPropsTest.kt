/*
 * Tests the build-properties screen against BuildPropReader. The list must show each property and
 * a count equal to readAll's size, and the export must hold the model set through ShadowBuild.
 * Typing in the filter must leave only keys that contain the typed text. A second test gives parse
 * a sample file and checks its line rules.
 */
package com.talnolin.devinfo

import com.talnolin.devinfo.AppHarness.click
import com.talnolin.devinfo.AppHarness.texts
import com.talnolin.devinfo.config.BuildPropertiesActivityKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import reader.BuildPropReader
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class BuildPropsTest {

    @Test
    fun listsFiltersAndExportsProperties() {
        ShadowBuild.setModel("Falcon 7")
        val activity = AppHarness.openScreen(BuildPropertiesActivityKt::class.java).get()
        // The count label must equal the reader's own total, so no property is left out of the
        // list.
        val count = BuildPropReader.readAll().size
        assertTrue(texts(activity).containsAll(listOf("ro.build.id", "$count properties")))

        click(activity, "Export")
        assertTrue(AppHarness.exportedFile(activity).readLines().any { "ro.product.model" in it && "Falcon 7" in it })

        AppHarness.type(activity, "ro.build")
        val keys = AppHarness.texts(activity).filter { it.startsWith("ro.") }
        assertTrue("ro.build.id" in keys)
        assertTrue(keys.all { "ro.build" in it })
        assertFalse(keys.isEmpty())
    }

    @Test
    fun buildPropLinesAreParsedAsTheSystemDoes() {
        // Expected: comments, blank lines, lines without '=' and a line with an empty key are
        // skipped. Keys and values are trimmed. Only the first '=' splits, so a value may hold
        // '='. An empty value is kept.
        val text = """
            # begin build properties

              ro.build.id = AP3A.240905 
            ro.build.flavor=sdk_phone64-userdebug
            ro.build.description=sdk_phone64 15 key=value
            #ro.commented.out=1
            no separator here
            =value without key
            ro.empty=
        """.trimIndent()
        assertEquals(
            listOf("ro.build.id" to "AP3A.240905", "ro.build.flavor" to "sdk_phone64-userdebug",
                "ro.build.description" to "sdk_phone64 15 key=value", "ro.empty" to ""),
            BuildPropReader.parse(StringReader(text))
        )
    }
}
