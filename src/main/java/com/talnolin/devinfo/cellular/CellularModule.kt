package com.talnolin.devinfo.cellular

import android.content.Context
import android.telephony.CarrierConfigManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The system service the cellular view model takes beside those of base.SystemModule. */
@Module
@InstallIn(SingletonComponent::class)
object CellularModule {
    @Provides
    fun carrierConfigManager(@ApplicationContext context: Context): CarrierConfigManager =
        context.getSystemService(CarrierConfigManager::class.java)!!
}
