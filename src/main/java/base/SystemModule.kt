/*
 * A Hilt module in the singleton component that provides the PackageManager, TelephonyManager and
 * SubscriptionManager of the application context. No provider has a scope annotation, so Hilt
 * calls it for each injection.
 */
package base

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The system services that the view models take. */
@Module
@InstallIn(SingletonComponent::class)
object SystemModule {
    @Provides
    fun packageManager(@ApplicationContext context: Context): PackageManager = context.packageManager

    /**
     * The !! makes injection fail with a NullPointerException if getSystemService returns null for
     * this class.
     */
    @Provides
    fun telephonyManager(@ApplicationContext context: Context): TelephonyManager =
        context.getSystemService(TelephonyManager::class.java)!!

    @Provides
    fun subscriptionManager(@ApplicationContext context: Context): SubscriptionManager =
        context.getSystemService(SubscriptionManager::class.java)!!
}
