package cameramodel

import common.Support

/** The camera system features the package manager reports; all NO until they are read. */
data class CameraFeatures(
    val autofocus: Support = Support.NO,
    val flash: Support = Support.NO,
    val frontCamera: Support = Support.NO,
    val externalCamera: Support = Support.NO,
    val manualPostProcessing: Support = Support.NO,
    val manualSensor: Support = Support.NO,
    val raw: Support = Support.NO,
    val levelFull: Support = Support.NO,
    val ar: Support = Support.NO
)
