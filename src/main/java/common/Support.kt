package common

import androidx.annotation.StringRes
import com.talnolin.devicediag.free.R

/** Whether the device supports a capability, with the text the screens show for it. */
enum class Support(@StringRes val text: Int) {
    YES(R.string.support_yes),
    NO(R.string.support_no)
}
