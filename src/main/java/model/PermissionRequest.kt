package model

/**
 * A screen's request for [permissions]: the string shown to explain it ([rationale]), the one shown
 * once it is denied for good ([deniedMessage]), and the stored [status] of the first permission.
 */
class PermissionRequest(
    val rationale: Int,
    val deniedMessage: Int,
    val permissions: Array<String>,
    val status: PermissionState
)
