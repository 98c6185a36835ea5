package model

/** A dashboard tile: its screen, picture and title, the activity it opens, and what a tap runs. */
class DashboardItem(
    val screenType: ScreenType,
    val icon: Int,
    val title: String,
    val activityClass: Class<*>,
    val onClick: suspend (DashboardItem) -> Unit
)
