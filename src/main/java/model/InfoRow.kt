package model

/** How a row of an info list is drawn: a plain name/value row or a heading. */
enum class RowStyle { NORMAL, TITLE }

/** One row of an info screen: a name and its value, with the value's unit when it has one. */
class InfoRow @JvmOverloads constructor(
    val name: String,
    val value: String,
    val unit: String = "",
    val style: RowStyle = RowStyle.NORMAL
) {
    constructor(name: String, value: String, style: RowStyle) : this(name, value, "", style)
}
