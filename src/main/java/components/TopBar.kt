package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/**
 * The top bar every screen draws: [title], a back icon ("Back") that runs [onBackClick] when
 * [showBackButton], then [actions] and an export icon ("Export") that runs [onExportClick] when
 * [showExportButton]. The other top bars below are this one in their callers' shapes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    showBackButton: Boolean,
    showExportButton: Boolean,
    modifier: Modifier = Modifier,
    actions: (@Composable () -> Unit)? = null,
    onExportClick: () -> Unit,
    onBackClick: () -> Unit
) {
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            if (showBackButton) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            }
        },
        actions = {
            actions?.invoke()
            if (showExportButton) {
                IconButton(onClick = onExportClick) {
                    Icon(Icons.Filled.Share, contentDescription = "Export")
                }
            }
        }
    )
}

/** The top bar with a text title. */
@Composable
fun TopBar(
    title: String,
    showBack: Boolean,
    showExport: Boolean,
    modifier: Modifier = Modifier,
    actions: (@Composable () -> Unit)? = null,
    onExport: () -> Unit,
    onBack: () -> Unit
) = AppTopBar({ AppTitle(title) }, showBack, showExport, modifier, actions, onExport, onBack)

/** The top bar with a text title, bold when [isTitleBold], then [actions] and export. */
@Composable
fun AppTopBar(
    title: String,
    backButton: Boolean,
    isTitleBold: Boolean,
    actions: @Composable () -> Unit,
    onExportClick: () -> Unit,
    onBackPressed: () -> Unit
) = AppTopBar({ AppTitle(title, isTitleBold) }, backButton, true, Modifier, actions, onExportClick, onBackPressed)

/** The main screen's top bar: no back; on the main page an icon ("Export") that exports all device info. */
@Composable
fun TopBar(title: String, isMain: Boolean, onExport: () -> Unit) = AppTopBar(
    { AppTitle(title) }, false, false,
    actions = {
        if (isMain) {
            IconButton(onClick = onExport) {
                Icon(Icons.Filled.Share, contentDescription = "Export")
            }
        }
    },
    onExportClick = {}, onBackClick = {}
)

/** The top bar as a search field holding [textFilter], and a close icon ("Close") that runs [onClose]. */
@Composable
fun SearchTopBar(textFilter: String, onValueChange: (String) -> Unit, onClose: () -> Unit) = AppTopBar(
    { TextField(textFilter, onValueChange, Modifier.fillMaxWidth(), singleLine = true) }, false, false,
    actions = {
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = "Close")
        }
    },
    onExportClick = {}, onBackClick = {}
)

/** A top bar's title text, on one line. */
@Composable
fun AppTitle(title: String, isBold: Boolean = false) {
    Text(
        title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        fontWeight = if (isBold) FontWeight.Bold else null
    )
}

/** A top bar's title with a smaller subtitle under it. */
@Composable
fun AppTitleWithSubtitle(title: String, subtitle: String) {
    Column {
        AppTitle(title)
        Text(subtitle, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
