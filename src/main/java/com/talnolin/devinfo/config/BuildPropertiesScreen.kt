/*
 * Composes the build properties screen: a top bar with back and export, a search field, a count
 * line, and the key/value list from viewModel.properties. The search text is saved across
 * configuration changes and passed to the view model's filter on each change. An effect keyed on
 * the view model collects its export flow while the screen is in composition and opens
 * ExportActivity with each file path.
 */
package com.talnolin.devinfo.config

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talnolin.devicediag.free.R
import com.talnolin.devinfo.export.ui.ExportActivity
import components.InfoList
import components.TopBar
import model.InfoRow

/** The build properties as a key/value list, with a search field on the keys, their count, back and export. */
@Composable
fun BuildPropertiesScreen(viewModel: BuildPropViewModelKt = viewModel(), onBack: () -> Unit) {
    val context = LocalContext.current
    // rememberSaveable keeps the typed text across rotation and process recreation, alongside the
    // filter the view model already holds.
    var searchTerm by rememberSaveable { mutableStateOf("") }

    // An export's file opens the export screen; a failed export (null) opens nothing.
    LaunchedEffect(viewModel) {
        // collect does not return, so the effect runs until the screen leaves composition or a
        // different view model restarts it.
        viewModel.exportFlow.collect { path ->
            if (path != null) {
                // Starts the activity from the composition's context and passes the path in the
                // EXPORT_FILE extra.
                context.startActivity(Intent(context, ExportActivity::class.java).putExtra("EXPORT_FILE", path))
            }
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.title_build_properties),
                showBack = true,
                showExport = true,
                onExport = { viewModel.export(context) },
                onBack = onBack
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Each keystroke updates the field and refilters at once, with no delay between them.
            OutlinedTextField(
                value = searchTerm,
                onValueChange = {
                    searchTerm = it
                    viewModel.filter(it)
                },
                label = { Text(stringResource(R.string.search_properties)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(8.dp)
            )
            Text(
                stringResource(R.string.build_property_count, viewModel.propertyCount),
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            // The pairs are mapped to InfoRow on each recomposition that reads properties; the
            // keys become labels and the values become values.
            InfoList(Modifier.fillMaxSize(), viewModel.properties.value.map { (key, value) -> InfoRow(key, value) })
        }
    }
}
