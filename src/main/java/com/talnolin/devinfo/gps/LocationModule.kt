/*
 * Gives Hilt's singleton component the LocationManager that GPSViewModelKt takes in its
 * constructor.
 */
package com.talnolin.devinfo.gps

import android.content.Context
import android.location.LocationManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The location service that the GPS view model reads. */
@Module
@InstallIn(SingletonComponent::class)
object LocationModule {
    /**
     * Unscoped, so each injection calls getSystemService again; the !! throws if that returns
     * null.
     */
    @Provides
    fun locationManager(@ApplicationContext context: Context): LocationManager =
        context.getSystemService(LocationManager::class.java)!!
}
