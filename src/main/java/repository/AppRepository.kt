package repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import model.PermissionState
import store.AppStore
import update.UpdateStatus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the main screen keeps between runs (permission states, the last version code, whether the
 * app has run before), in the app's preferences, and the store's answer on updates.
 */
@Singleton
class AppRepository @Inject constructor(@ApplicationContext private val context: Context) {

    private val prefs = context.getSharedPreferences("app_repository", Context.MODE_PRIVATE)
    private val permissionStates = HashMap<String, MutableStateFlow<PermissionState>>()
    private val updateStatus by lazy {
        MutableStateFlow(if (AppStore.hasNewerVersion(context.packageName)) UpdateStatus.NO else UpdateStatus.YES)
    }

    private fun permissionStateOf(permission: String): MutableStateFlow<PermissionState> = synchronized(permissionStates) {
        permissionStates.getOrPut(permission) {
            MutableStateFlow(PermissionState.valueOf(prefs.getString(permission, null) ?: PermissionState.DENIED.name))
        }
    }

    /** The stored state of [permission]; DENIED until it is asked for. */
    fun getPermissionState(permission: String): Flow<PermissionState> = permissionStateOf(permission)

    fun setPermissionState(permission: String, state: PermissionState) {
        // the flow first: once the state is stored, the flow gives it too
        permissionStateOf(permission).value = state
        prefs.edit().putString(permission, state.name).apply()
    }

    /** The version code stored by the last check, or null when none was stored. */
    fun getLastVersionCode(): Flow<Int?> = flow {
        emit(if (prefs.contains(KEY_VERSION_CODE)) prefs.getInt(KEY_VERSION_CODE, 0) else null)
    }

    fun setLastVersionCode(versionCode: Int) {
        prefs.edit().putInt(KEY_VERSION_CODE, versionCode).apply()
    }

    /** The store's answer, asked once a run: NO when this version is not the newest. */
    fun getUpdateStatus(): Flow<UpdateStatus> = updateStatus

    /** Forgets the store's answer: the update offer was dismissed. */
    fun resetUpdateStatus() {
        updateStatus.value = UpdateStatus.UNKNOWN
    }

    /** True on the app's first run on this device, when first asked; false ever after. */
    fun isFirstRun(): Flow<Boolean> = flow {
        val firstRun = prefs.getBoolean(KEY_FIRST_RUN, true)
        if (firstRun) prefs.edit().putBoolean(KEY_FIRST_RUN, false).apply()
        emit(firstRun)
    }

    private companion object {
        const val KEY_VERSION_CODE = "last_version_code"
        const val KEY_FIRST_RUN = "first_run"
    }
}
