package model

/** What is known of a runtime permission: kept between runs by the repository. */
enum class PermissionState {
    GRANTED,
    DENIED,
    RATIONAL_DISPLAYED,
    DENIED_FOREVER
}
