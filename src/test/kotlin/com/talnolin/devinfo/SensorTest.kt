/*
 * Adds two sensors to the shadow SensorManager, opens the sensor screen, checks each sensor's name
 * and maximum range among the texts, and checks that Back finishes the activity.
 */
package com.talnolin.devinfo

import android.hardware.Sensor
import android.hardware.SensorManager
import org.robolectric.RuntimeEnvironment
import com.talnolin.devinfo.sensor.SensorInfoKt
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class SensorTest {

    private fun addSensor(type: Int, name: String, range: Float) {
        // A sensor of the given type, with name and maximum range set, registered so the
        // SensorManager lists it.
        val sensor = ShadowSensor.newInstance(type)
        shadowOf(sensor).setName(name)
        shadowOf(sensor).setMaximumRange(range)
        val sm = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        shadowOf(sm).addSensor(sensor)
    }

    @Test
    fun listsTheSensorsAndBackLeaves() {
        addSensor(Sensor.TYPE_ACCELEROMETER, "BMI160 Accelerometer", 78.4f)
        addSensor(Sensor.TYPE_LIGHT, "TSL2571 Light", 10000f)
        val activity = AppHarness.openScreen(SensorInfoKt::class.java).get()
        val texts = AppHarness.texts(activity)
        // Ranges appear as Float text, so 10000f shows as "10000.0".
        listOf("Sensors", "BMI160 Accelerometer", "78.4", "TSL2571 Light", "10000.0").forEach { assertTrue("'$it' in $texts", it in texts) }
        AppHarness.click(activity, "Back")
        assertTrue(activity.isFinishing)
    }
}
