package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/** A banner ad, full width, of the ad unit whose id is the string resource [adUnitIdRes]. */
@Composable
fun Banner(modifier: Modifier = Modifier, adUnitIdRes: Int) {
    val unitId = stringResource(adUnitIdRes)
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            AdView(context).apply {
                adUnitId = unitId
                loadAd(AdRequest.Builder().build())
            }
        }
    )
}
