/*
 * Wraps Material 3 AlertDialog for simple yes/no or notice dialogs.
 */
package ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A dialog with [title] and [message], a confirm button and, unless [singleButton], a dismiss button. */
@Composable
fun InfoDialog(
    title: String,
    message: String,
    singleButton: Boolean = false,
    confirmText: String,
    dismissText: String = "",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // With singleButton the dismiss slot is null, so only confirm is drawn and dismissText is
    // unused; tapping outside or back still calls onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = if (singleButton) null else {
            { TextButton(onClick = onDismiss) { Text(dismissText) } }
        }
    )
}
