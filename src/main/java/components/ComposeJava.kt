@file:JvmName("ComposeJava")

package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The Compose calls that the Java screens make and Java cannot name: Kotlin gives members with
 * value-class parameters (Dp, Color, FabPosition, WindowWidthSizeClass, Updater) hyphenated names.
 * Each function here calls the real API; Dp values cross as Float, colours as Long.
 */

/** `Dp(value)`: a Dp crosses to Java as its Float value. */
fun dp(value: Float): Float = Dp(value).value

/** `Modifier.padding(all)` by Dp. */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** `Modifier.width(width)` by Dp. */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** `Updater(composer)`: the composer that the layout node's properties are set through. */
fun updater(composer: Composer): Composer = composer

/** `Updater.set(value, block)`: sets a property of the node being composed when it changed. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** `SkippableUpdater(composer)`, boxed as the layout's materializer takes it. */
fun <T> skippableUpdater(composer: Composer): Any = SkippableUpdater<T>(composer)

/** `windowSizeClass.widthSizeClass`, boxed. */
fun widthSizeClass(windowSizeClass: WindowSizeClass): Any = windowSizeClass.widthSizeClass

/** `WindowWidthSizeClass.Compact`, boxed. */
fun compactWidth(): Any = WindowWidthSizeClass.Compact

private val fabPositions = listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)

/** Material 3 `Scaffold`, its FabPosition as its index and its colours as Long. */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: Int = 2,
    containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit
) = androidx.compose.material3.Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPositions[floatingActionButtonPosition],
    Color(containerColor.toULong()), Color(contentColor.toULong()), contentWindowInsets, content
)
