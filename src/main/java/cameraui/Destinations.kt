package cameraui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talnolin.devicediag.free.R
import components.TabDestination

/** A tab of the camera screen: the features page or one camera. */
sealed interface CameraDestination : TabDestination

/** The camera features page. */
object Home : CameraDestination {
    override val route = "camera_features"

    @Composable
    override fun label() = stringResource(R.string.camera_features)
}

/** The page of the camera with this index. */
data class Detail(val index: Int) : CameraDestination {
    override val route = "camera_$index"

    @Composable
    override fun label() = stringResource(R.string.camera_number, index)
}

object Destinations {
    /** The features page, then one page per camera. */
    fun of(count: Int): List<CameraDestination> = listOf(Home) + (0 until count).map { Detail(it) }
}
