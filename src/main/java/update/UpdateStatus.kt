package update

/** Whether the installed version is the newest the store has: NO when a newer one is there. */
enum class UpdateStatus {
    UNKNOWN,
    YES,
    NO
}
