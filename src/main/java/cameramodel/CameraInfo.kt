package cameramodel

import common.Support

/** The parameters read from one camera. */
data class CameraInfo(
    val pictureSizes: List<CameraOption>,
    val videoSizes: List<CameraOption>,
    val orientation: Int,
    val verticalViewAngle: Float,
    val horizontalViewAngle: Float,
    val focalLength: Float,
    val exposureCompensationStep: Float,
    val minExposureCompensation: Int,
    val maxExposureCompensation: Int,
    val jpegQuality: Int,
    val maxNumDetectedFaces: Int,
    val facing: Int,
    val maxNumFocusAreas: Int,
    val isVideoSnapshotSupported: Support,
    val isVideoStabilizationSupported: Support,
    val isAutoExposureLockSupported: Support,
    val isAutoWhiteBalanceLockSupported: Support,
    val zoomSupport: Boolean,
    val digitZoom: String,
    val isSmoothZoomSupported: Support
)
