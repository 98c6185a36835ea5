package model

/** The permission dialog the main screen shows, if any. */
enum class ModalDialog {
    NO_MODAL,
    PERMISSION_RATIOANAL,
    PERMISSION_DENIED_FOREVER
}
