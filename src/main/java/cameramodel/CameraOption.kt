package cameramodel

/** One size a camera offers for pictures or video, in pixels. */
data class CameraOption(val width: Int, val height: Int) {
    /** The size in megapixels. */
    val megapixels: Double get() = width.toDouble() * height / 1_000_000
}
