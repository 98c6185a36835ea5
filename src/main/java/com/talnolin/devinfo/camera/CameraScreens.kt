package com.talnolin.devinfo.camera

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import components.InfoList

/** The features page: the camera system features and the number of cameras. */
@Composable
fun CameraScreen(viewModel: CameraViewModelKt) {
    InfoList(Modifier.fillMaxSize(), viewModel.featureRows(LocalContext.current))
}

/** One camera's page: its sizes, angles, zoom and what it supports. */
@Composable
fun PreviewScreen(cameraId: Int, viewModel: CameraViewModelKt) {
    InfoList(Modifier.fillMaxSize(), viewModel.cameraRows(LocalContext.current, cameraId))
}
