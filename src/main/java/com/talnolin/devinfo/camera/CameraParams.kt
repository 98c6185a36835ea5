package com.talnolin.devinfo.camera

import android.content.pm.PackageManager
import android.hardware.Camera
import cameramodel.CameraOption
import java.util.Locale

/** Reads the camera values that the view model turns into a [cameramodel.CameraInfo]. */
object CameraParams {

    /** The zoom ratios (kept by the camera as hundredths), e.g. "1.00x, 1.50x, 2.00x". */
    fun zoomRatios(params: Camera.Parameters): String =
        params.zoomRatios.orEmpty().joinToString(", ") { "%.2fx".format(Locale.ENGLISH, it / 100.0) }

    fun pictureSizes(params: Camera.Parameters): MutableList<CameraOption> =
        params.supportedPictureSizes.orEmpty().map { CameraOption(it.width, it.height) }.toMutableList()

    /** A camera without separate video sizes records at its preview sizes. */
    fun videoSizes(params: Camera.Parameters): MutableList<CameraOption> =
        (params.supportedVideoSizes ?: params.supportedPreviewSizes).orEmpty()
            .map { CameraOption(it.width, it.height) }.toMutableList()

    fun hasFeature(packageManager: PackageManager, feature: String): Boolean =
        packageManager.hasSystemFeature(feature)

    fun exportFileName(): String = "camera_info"
}
