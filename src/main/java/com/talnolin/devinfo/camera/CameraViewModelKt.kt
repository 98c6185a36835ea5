/*
 * Gathers camera information through the legacy `android.hardware.Camera` API and the package
 * manager's feature flags, keeps it as Compose state, and turns it into `InfoRow` pages. On
 * creation a coroutine first fills the feature flags, then opens each camera in turn and publishes
 * the finished list in one assignment. `featureRows` and `cameraRows` read whatever state holds at
 * call time, and `buildRows` joins them for export. `startExport` hands this view model, as its
 * `ExportRows` source, to `ExportTask`, and the task's result is emitted on `exportFlow`. The
 * `exporting` flag keeps a second export from starting until that result has been emitted.
 */
package com.talnolin.devinfo.camera

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cameramodel.CameraFeatures
import cameramodel.CameraInfo
import cameramodel.CameraOption
import com.talnolin.devicediag.free.R
import common.Support
import dagger.hilt.android.lifecycle.HiltViewModel
import export.ExportRows
import export.ExportTask
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import model.InfoRow
import model.RowStyle
import java.util.Locale
import javax.inject.Inject

/**
 * CameraViewModel
 *
 * * Exposes camera metadata via Compose state
 */
@HiltViewModel
class CameraViewModelKt @Inject constructor(
    private val packageManager: PackageManager
) : ViewModel(), ExportRows {


    /**
     * Set before any camera is opened, so it counts every camera the system reports, including
     * ones that later fail to open.
     */
    private val camCount = mutableStateOf(0)
    val cameraCountState: State<Int> = camCount

    // Camera features state
    private val feature = mutableStateOf(CameraFeatures())
    val featureState: State<CameraFeatures> = feature

    // Camera list state
    private val cameraList = mutableStateOf(mutableListOf<CameraInfo>())
    val cameraListState: State<List<CameraInfo>> = cameraList

    /**
     * `viewModelScope` runs on the main dispatcher, so both steps run there, one after the other,
     * with the feature flags first.
     */
    init {
        viewModelScope.launch {
            updateFeatureState()
            loadCameras()
        }
    }

    /**
     * Has no replay, so a result emitted while nothing is collecting is dropped rather than stored
     * for a later collector.
     */
    private val exportChannel = MutableSharedFlow<String?>()
    val exportFlow: SharedFlow<String?> = exportChannel.asSharedFlow()
    /**
     * True from `startExport` until `emitExportEvent` resets it, and only touched on the main
     * dispatcher.
     */
    private var exporting = false

    /**
     * Opens each camera to read its parameters.
     */
    private suspend fun loadCameras() {
        camCount.value = Camera.getNumberOfCameras()
        val list = mutableListOf<CameraInfo>()

        // Camera IDs run from 0 to count minus 1, so with two cameras IDs 0 and 1 are opened.
        for (cameraId in 0 until camCount.value) {
            try {
                // Camera.open takes exclusive access to the camera. Parameters and info are read
                // first, then the camera is released at once, and all later values come from params
                // and cameraInfo.
                val cam: Camera = Camera.open(cameraId)
                val cameraInfo = Camera.CameraInfo()
                val params = cam.parameters
                Camera.getCameraInfo(cameraId, cameraInfo)
                cam.release()

                // An empty string stands for no zoom ratios, and smooth zoom is only checked once
                // zoom itself is supported.
                var digitZoom = ""
                var isSmoothZoomSupported: Support = Support.NO
                if (params.isZoomSupported) {
                    digitZoom = CameraParams.zoomRatios(params)
                    if (params.isSmoothZoomSupported) {
                        isSmoothZoomSupported = Support.YES
                    }
                }
                val pictureSizes: MutableList<CameraOption> =CameraParams.pictureSizes(params)
                val videoSizes: MutableList<CameraOption> =CameraParams.videoSizes(params)
                val orientation = cameraInfo.orientation
                val verticalViewAngle = params.verticalViewAngle
                val horizontalViewAngle = params.horizontalViewAngle
                val focalLength = params.focalLength
                val exposureCompensationStep = params.exposureCompensationStep
                // The step is a float EV and the limit is an index, so the product is rounded to a
                // whole EV: step 0.5 times index -3 gives -1.5, which `Math.round` turns into -1.
                val minExposureCompensation =
                    Math.round(params.exposureCompensationStep * params.minExposureCompensation)
                val maxExposureCompensation =
                    Math.round(params.exposureCompensationStep * params.maxExposureCompensation)
                val jpegQuality = params.jpegQuality
                val maxNumDetectedFaces = params.maxNumDetectedFaces
                val facing = cameraInfo.facing
                val maxNumFocusAreas = params.maxNumFocusAreas
                var isVideoSnapshotSupported: Support = Support.NO
                if (params.isVideoSnapshotSupported) {
                    isVideoSnapshotSupported = Support.YES
                }
                var isVideoStabilizationSupported: Support = Support.NO
                if (params.isVideoStabilizationSupported) {
                    isVideoStabilizationSupported = Support.YES
                }
                var isAutoExposureLockSupported: Support = Support.NO
                if (params.isAutoExposureLockSupported) {
                    isAutoExposureLockSupported = Support.YES
                }
                var isAutoWhiteBalanceLockSupported: Support = Support.NO
                if (params.isAutoWhiteBalanceLockSupported) {
                    isAutoWhiteBalanceLockSupported = Support.YES
                }
                val zoomSupport = params.isZoomSupported
                list.add(
                    CameraInfo(
                        pictureSizes,
                        videoSizes,
                        orientation,
                        verticalViewAngle,
                        horizontalViewAngle,
                        focalLength,
                        exposureCompensationStep,
                        minExposureCompensation,
                        maxExposureCompensation,
                        jpegQuality,
                        maxNumDetectedFaces,
                        facing,
                        maxNumFocusAreas,
                        isVideoSnapshotSupported,
                        isVideoStabilizationSupported,
                        isAutoExposureLockSupported,
                        isAutoWhiteBalanceLockSupported,
                        zoomSupport,
                        digitZoom,
                        isSmoothZoomSupported
                    )
                )
            } catch (e: Exception) {
                // A camera that cannot be opened or read is skipped, so after a failure a list
                // index no longer equals its camera ID.
                e.printStackTrace()
            }
        }

        // Publish the full list once it is ready
        cameraList.value = list
    }


    /**
     * The arguments are positional, so their order must match the parameter order of the
     * `CameraFeatures` constructor that `featureRows` reads by name.
     */
    private fun updateFeatureState() {
        feature.value = CameraFeatures(
            if (CameraParams.hasFeature(packageManager, "android.hardware.camera.autofocus")) Support.YES else Support.NO,
            if (CameraParams.hasFeature(packageManager, "android.hardware.camera.flash")) Support.YES else Support.NO,
            if (CameraParams.hasFeature(packageManager, "android.hardware.camera.front")) Support.YES else Support.NO,
            if (CameraParams.hasFeature(packageManager, "android.hardware.camera.external")) Support.YES else Support.NO,
            if (CameraParams.hasFeature(packageManager, "android.hardware.camera.capability.manual_post_processing")) Support.YES else Support.NO,
            if (CameraParams.hasFeature(packageManager, "android.hardware.camera.capability.manual_sensor")) Support.YES else Support.NO,
            if (CameraParams.hasFeature(packageManager, "android.hardware.camera.capability.raw")) Support.YES else Support.NO,
            if (CameraParams.hasFeature(packageManager, "android.hardware.camera.level.full")) Support.YES else Support.NO,
            if (CameraParams.hasFeature(packageManager, "android.hardware.camera.ar")) Support.YES else Support.NO
        )
    }


    /**
     * Calls made while an export is running are ignored. The view model is passed as the source
     * whose `buildRows` supplies the rows.
     */
    fun startExport(context: Context) {
        if(!exporting) {
            exporting = true
            ExportTask(
                context, CameraParams.exportFileName()
            ) { result: String? -> emitExportEvent(result) }
                .execute(this)
        }
    }

    /**
     * The callback only launches a coroutine, so the flag is reset and the result is emitted on
     * the main dispatcher, with the reset before the emit.
     */
    private fun emitExportEvent(result: String?){
        viewModelScope.launch {
            exporting=false

            exportChannel.emit(result)
        }
    }

    /** The features page: the number of cameras and the system's camera features. */
    fun featureRows(context: Context): List<InfoRow> {
        // The feature value is read once, so every row comes from the same snapshot.
        val features = feature.value
        return listOf(
            InfoRow(context.getString(R.string.camera_count), camCount.value.toString()),
            supportRow(context, R.string.camera_autofocus, features.autofocus),
            supportRow(context, R.string.camera_flash, features.flash),
            supportRow(context, R.string.camera_front, features.frontCamera),
            supportRow(context, R.string.camera_external, features.externalCamera),
            supportRow(context, R.string.camera_manual_post_processing, features.manualPostProcessing),
            supportRow(context, R.string.camera_manual_sensor, features.manualSensor),
            supportRow(context, R.string.camera_raw, features.raw),
            supportRow(context, R.string.camera_level_full, features.levelFull),
            supportRow(context, R.string.camera_ar, features.ar)
        )
    }

    /** The page of the camera at [index] of the list; empty while the list does not hold it. */
    fun cameraRows(context: Context, index: Int): List<InfoRow> {
        // Any index not in the list yields an empty page, including every index before
        // `loadCameras` has published the list.
        val camera = cameraList.value.getOrNull(index) ?: return emptyList()
        // Any facing value other than front is shown as back.
        val facing = when (camera.facing) {
            Camera.CameraInfo.CAMERA_FACING_FRONT -> R.string.camera_facing_front
            else -> R.string.camera_facing_back
        }
        val rows = mutableListOf(
            InfoRow(context.getString(R.string.camera_facing), context.getString(facing)),
            InfoRow(context.getString(R.string.camera_orientation), camera.orientation.toString(), "°"),
            InfoRow(context.getString(R.string.camera_horizontal_view_angle), "%.1f".format(Locale.ENGLISH, camera.horizontalViewAngle), "°"),
            InfoRow(context.getString(R.string.camera_vertical_view_angle), "%.1f".format(Locale.ENGLISH, camera.verticalViewAngle), "°"),
            InfoRow(context.getString(R.string.camera_focal_length), "%.2f".format(Locale.ENGLISH, camera.focalLength), "mm"),
            InfoRow(context.getString(R.string.camera_exposure_step), "%.2f".format(Locale.ENGLISH, camera.exposureCompensationStep), "EV"),
            InfoRow(context.getString(R.string.camera_exposure_min), camera.minExposureCompensation.toString(), "EV"),
            InfoRow(context.getString(R.string.camera_exposure_max), camera.maxExposureCompensation.toString(), "EV"),
            InfoRow(context.getString(R.string.camera_jpeg_quality), camera.jpegQuality.toString(), "%"),
            InfoRow(context.getString(R.string.camera_max_faces), camera.maxNumDetectedFaces.toString()),
            InfoRow(context.getString(R.string.camera_max_focus_areas), camera.maxNumFocusAreas.toString()),
            supportRow(context, R.string.camera_zoom, if (camera.zoomSupport) Support.YES else Support.NO),
            InfoRow(context.getString(R.string.camera_zoom_ratios), camera.digitZoom),
            supportRow(context, R.string.camera_smooth_zoom, camera.isSmoothZoomSupported),
            supportRow(context, R.string.camera_video_snapshot, camera.isVideoSnapshotSupported),
            supportRow(context, R.string.camera_video_stabilization, camera.isVideoStabilizationSupported),
            supportRow(context, R.string.camera_ae_lock, camera.isAutoExposureLockSupported),
            supportRow(context, R.string.camera_awb_lock, camera.isAutoWhiteBalanceLockSupported)
        )
        // Each size list gets a title row, then one row per size, so an empty list leaves only its
        // title.
        rows.add(InfoRow(context.getString(R.string.camera_picture_sizes), "", RowStyle.TITLE))
        camera.pictureSizes.forEach { rows.add(sizeRow(it)) }
        rows.add(InfoRow(context.getString(R.string.camera_video_sizes), "", RowStyle.TITLE))
        camera.videoSizes.forEach { rows.add(sizeRow(it)) }
        return rows
    }

    /**
     * `support.text` is used as a string resource id.
     */
    private fun supportRow(context: Context, name: Int, support: Support) =
        InfoRow(context.getString(name), context.getString(support.text))

    /**
     * The label is the size, for example "4000 x 3000", and the value is its megapixels with one
     * decimal, such as 12.0.
     */
    private fun sizeRow(size: CameraOption) =
        InfoRow("${size.width} x ${size.height}", "%.1f".format(Locale.ENGLISH, size.megapixels), "MP")

    /** What the export writes: the features page, then each camera's page. */
    override fun buildRows(context: Context): List<InfoRow> {
        // The camera number passed to `camera_number` is the 0-based list index. The list is read
        // at call time, so an export before loading finishes contains only the features page.
        val rows = mutableListOf(InfoRow(context.getString(R.string.title_activity_camera_info), "", RowStyle.TITLE))
        rows.addAll(featureRows(context))
        for (index in cameraList.value.indices) {
            rows.add(InfoRow(context.getString(R.string.camera_number, index), "", RowStyle.TITLE))
            rows.addAll(cameraRows(context, index))
        }
        return rows
    }
}
