package components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.InfoRow

/** A screen that is only a list of rows under a top bar with [title] and back, and no export. */
@Composable
fun InfoScreen(title: String, rows: List<InfoRow>, onBack: () -> Unit) {
    Scaffold(
        topBar = { TopBar(title = title, showBack = true, showExport = false, onExport = {}, onBack = onBack) }
    ) { innerPadding ->
        InfoList(Modifier.padding(innerPadding).fillMaxSize(), rows)
    }
}
