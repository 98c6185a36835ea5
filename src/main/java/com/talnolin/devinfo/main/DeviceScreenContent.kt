package com.talnolin.devinfo.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import components.InfoList

/** The device tab: the values the dashboard knows, as a list; wider windows get side margins. */
@Composable
fun DeviceScreenContent(viewModel: MainViewModelKt, widthSizeClass: WindowWidthSizeClass) {
    val margin = if (widthSizeClass == WindowWidthSizeClass.Compact) 0.dp else 48.dp
    InfoList(Modifier.padding(horizontal = margin), viewModel.buildRows(LocalContext.current))
}
