package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import model.InfoRow
import model.RowStyle

/** The value as the list shows it: followed by its unit when the row has one. */
internal fun valueWithUnit(row: InfoRow): String =
    if (row.unit.isEmpty()) row.value else row.value + " " + row.unit

/**
 * The scrolling list of an info screen: each row's name and value (with its unit), title rows as
 * headings, and [extra] drawn as the list's last item.
 */
@Composable
fun InfoList(modifier: Modifier, rows: List<InfoRow>, extra: (@Composable () -> Unit)? = null) {
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        items(rows) { row ->
            val title = row.style == RowStyle.TITLE
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .then(if (title) Modifier.semantics { heading() } else Modifier)
            ) {
                val style = if (title) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium
                val weight = if (title) FontWeight.Bold else FontWeight.Normal
                Text(row.name, Modifier.weight(1f), style = style, fontWeight = weight)
                Text(valueWithUnit(row), Modifier.weight(1f), style = style, fontWeight = weight)
            }
            HorizontalDivider()
        }
        if (extra != null) {
            item { extra() }
        }
    }
}
