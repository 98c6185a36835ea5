/*
 * Backs the device-info dashboard. It gathers device values into DashboardData, turns each tile
 * tap into a screen-opening event or a permission request, and runs the device-info export. A tap
 * travels from getDashboardItems through checkScreenPermissions, which reads the public permission
 * flags at the end of the class and then emits on screenEventsFlow, locationRequestsFlow or,
 * through requestPermission, permissionRequestFlow together with the PermissionState stored in
 * AppRepository. The event flows have no replay, so a value emitted while nothing collects is
 * lost. refreshDashboard must run before buildRows returns any rows.
 */
package com.talnolin.devinfo.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnolin.devicediag.free.R
import com.talnolin.devinfo.AboutActivity
import com.talnolin.devinfo.battery.BatteryInfoKt
import com.talnolin.devinfo.camera.CameraInfoKt
import com.talnolin.devinfo.cellular.CellularInfoKt
import com.talnolin.devinfo.cpu.CPUInfoKt
import com.talnolin.devinfo.display.DisplayInfoKt
import com.talnolin.devinfo.gps.ui.GPSInfoKt
import com.talnolin.devinfo.sensor.SensorInfoKt
import com.talnolin.devinfo.storage.StorageInfoKt
import com.talnolin.devinfo.wifi.NetworkInfoKt
import dagger.hilt.android.lifecycle.HiltViewModel
import export.ExportRows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import model.DashboardData
import model.DashboardItem
import model.InfoRow
import model.PermissionRequest
import model.PermissionState
import model.ScreenType
import repository.AppRepository
import task.ExportDeviceInfoTask
import update.UpdateStatus
import java.util.ArrayList
import javax.inject.Inject

/**
 * Hilt supplies the four dependencies. telephonyManager and subscriptionManager are only handed on
 * to DeviceInfo in refreshDashboard, while packageManager also answers the GPS feature check and
 * the version-code lookup.
 */
@HiltViewModel
class MainViewModelKt @Inject constructor(
    private val telephonyManager: TelephonyManager,
    private val subscriptionManager: SubscriptionManager,
    private val appRepository: AppRepository,
    private val packageManager: PackageManager
) : ViewModel(), ExportRows {

    /**
     * Set in exportDeviceInfo and cleared only by emitExportPath, so exports stay blocked until
     * the running task reports back.
     */
    private var started = false
    /**
     * Has no replay or buffer, so an export result emitted while nothing collects exportEventsFlow
     * is dropped, but the flag is still cleared.
     */
    private val exportEvents = MutableSharedFlow<String?>()
    val exportEventsFlow: SharedFlow<String?> = exportEvents.asSharedFlow()
    /**
     * Public and writable, but the init collector replaces any value written here with each status
     * the repository emits.
     */
    val updateStatusMutable = mutableStateOf(UpdateStatus.UNKNOWN)
    val updateStatus: State<UpdateStatus> = updateStatusMutable
    /**
     * Emitted only by the GPS tile when permissionPromptEnabled is false.
     */
    private val locationRequests = MutableSharedFlow<Unit>()
    val locationRequestsFlow: SharedFlow<Unit> = locationRequests.asSharedFlow()
    // false on a device without a GPS receiver: its GPS tile then sends a location request event
    var permissionPromptEnabled: Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
    /**
     * Carries the activity class of a tile whose permission checks all passed.
     */
    private val screenEvents = MutableSharedFlow<Class<*>>()
    val screenEventsFlow: SharedFlow<Class<*>> = screenEvents.asSharedFlow()
    /**
     * permissionRequest is written by onEach only while something collects permissionRequestFlow,
     * and once per collector for each value delivered.
     */
    private val permissionRequestEvents = MutableSharedFlow<PermissionRequest>()
    // remembers the last emitted request
    val permissionRequestFlow: Flow<PermissionRequest> = permissionRequestEvents.asSharedFlow()
        .onEach { permissionRequest = it }

    /**
     * Keeps updateStatus in step with the repository for the whole life of the ViewModel. It is set
     * on the main thread: the view model is made during the first composition, whose snapshot
     * another thread cannot read.
     */
    init {
        viewModelScope.launch {
            appRepository.getUpdateStatus().collect { status ->
                updateStatusMutable.value = status
            }
        }
    }


    /**
     * Takes just the first value of the repository flow, so onState runs once with the state
     * stored at that moment.
     */
    private suspend fun readPermissionState(permission: String, onState: (PermissionState) -> Unit) {
        onState(appRepository.getPermissionState(permission).first())
    }


    /**
     * Each branch emits either the tile's activity class or a single permission request, never
     * both. ScreenTypes without a branch do nothing.
     */
    private suspend fun checkScreenPermissions(item: DashboardItem){
        when(item.screenType){
            ScreenType.CPU_SCREEN-> screenEvents.emit(item.activityClass)
            // Storage checks WRITE_EXTERNAL_STORAGE. The other two arguments are string resources
            // for the explanation and the disabled-feature message.
            ScreenType.RAM_SCREEN-> if(! storagePermission.value) {
                requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    com.talnolin.devicediag.free.R.string.storage_permission_msg,
                    com.talnolin.devicediag.free.R.string.storage_feature_disabled
                )
            } else{
                screenEvents.emit(item.activityClass)
            }
            ScreenType.BAT_SCREEN-> screenEvents.emit(item.activityClass)
            ScreenType.CAM_SCREEN-> if(!cameraPermission.value){
                requestPermission(
                    Manifest.permission.CAMERA,
                    com.talnolin.devicediag.free.R.string.cam_permission_msg,
                    com.talnolin.devicediag.free.R.string.camera_feature_disabled
                )
            } else screenEvents.emit(item.activityClass)

            // With permissionPromptEnabled false, no permission is checked at all and only a
            // location request event goes out.
            ScreenType.GPS_SCREEN->if(permissionPromptEnabled) {
                if(!locationPermission.value) {
                    requestPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        com.talnolin.devicediag.free.R.string.location_permission_msg,
                        com.talnolin.devicediag.free.R.string.location_feature_disabled
                    )
                } else
                    screenEvents.emit(item.activityClass)
            }else {
                locationRequests.emit(Unit)
            }

            // The checks run in order: phone state, then location, then phone numbers on API 30
            // and up (SDK_INT above Q). One tap asks for at most one missing permission, so
            // opening the screen can take several taps, one per missing grant.
            ScreenType.CELL_SCREEN-> {
                if(!phoneStatePermission.value) {
                    requestPermission(
                        Manifest.permission.READ_PHONE_STATE,
                        com.talnolin.devicediag.free.R.string.phone_permission_msg,
                        com.talnolin.devicediag.free.R.string.phone_permission_msg
                    )
                } else if(!locationPermission.value) {
                    requestPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        com.talnolin.devicediag.free.R.string.location_permission_msg,
                        com.talnolin.devicediag.free.R.string.location_feature_disabled
                    )
                }else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !phoneNumbersPermission.value ){
                    requestPermission(
                        Manifest.permission.READ_PHONE_NUMBERS,
                        com.talnolin.devicediag.free.R.string.phone_number_permission_msg,
                        com.talnolin.devicediag.free.R.string.phone_number_permission_msg
                    )
                }
                else{
                    screenEvents.emit(item.activityClass)
                }
            }

            ScreenType.SENSOR_SCREEN-> screenEvents.emit(item.activityClass)
            ScreenType.DISPLAY_SCREEN-> screenEvents.emit(item.activityClass)

            ScreenType.WIFI_SCREEN-> {
                if(!locationPermission.value){
                    requestPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        com.talnolin.devicediag.free.R.string.location_permission_msg,
                        com.talnolin.devicediag.free.R.string.location_feature_disabled
                    )
                } else {
                    screenEvents.emit(item.activityClass)
                }
            }
            ScreenType.ABOUT_SCREEN-> screenEvents.emit(item.activityClass)
            else -> {}
        }
    }

    /**
     * Sends one request that carries the stored state of [permission]: a later change of that state
     * sends none.
     */
    private suspend fun requestPermission(permission: String, message: Int, error: Int) {
        // The emission is launched in a new coroutine, so requestPermission returns after reading
        // the stored state but before the request goes out.
        readPermissionState(permission) {
            viewModelScope.launch {
                val permissions = arrayListOf(permission)
                // On API 30 and up, a phone-state request also asks for READ_PHONE_NUMBERS when
                // that flag is false. The CELL_SCREEN branch can therefore get both permissions
                // from one prompt.
                if (permission == android.Manifest.permission.READ_PHONE_STATE && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !phoneNumbersPermission.value ){
                    permissions.add(android.Manifest.permission.READ_PHONE_NUMBERS)
                }
                val request = PermissionRequest(
                    message,
                    error,
                    permissions.toTypedArray(),
                    it
                )
                // With no replay and no buffer, emit waits until every current subscriber has
                // taken the request. With no subscriber the request is simply lost.
                permissionRequestEvents.emit(
                    request
                )
            }
        }
    }

    /**
     * Runs as the export task's callback with its result. Launching on viewModelScope clears the
     * flag and emits on that scope's dispatcher, whatever thread calls back.
     */
    private fun emitExportPath(result: String?) {
        viewModelScope.launch {
            // Clearing the flag before emitting lets exportDeviceInfo start another export once a
            // result, possibly null, has come back.
            started = false
            exportEvents.emit(result)
        }
    }

    /** Shows the device values [deviceInfo] reads now. */
    fun updateDeviceInfo(deviceInfo: DeviceInfo) = refreshDashboard()

    /** Whether this is the app's first run (the intro is shown then). */
    fun firstRunFlow(): Flow<Boolean> = appRepository.isFirstRun()

    /** Everything the dashboard knows, a row a value: the device tab shows them, the main export writes them. */
    override fun buildRows(context: Context): List<InfoRow> {
        // dashboardData stays null until refreshDashboard has run once, so an export before that
        // writes no rows.
        val data = dashboardData.value ?: return emptyList()
        return listOf(
            InfoRow(context.getString(R.string.device_name), data.mobileDeviceName),
            InfoRow(context.getString(R.string.device_cpu_name), data.cpuName),
            InfoRow(context.getString(R.string.device_cpu_cores), data.cpuCount.toString()),
            InfoRow(context.getString(R.string.device_cpu_min_freq), data.minFreq),
            InfoRow(context.getString(R.string.device_address_space), data.maxAddressSpace),
            InfoRow(context.getString(R.string.device_primary_abi), data.primaryABI),
            InfoRow(context.getString(R.string.device_memory), data.memInfo),
            InfoRow(context.getString(R.string.device_screen), data.screenInfo),
            InfoRow(context.getString(R.string.device_phone_type), data.phoneType),
            InfoRow(context.getString(R.string.device_network), data.netPref),
            InfoRow(context.getString(R.string.device_subscriber), data.subscriberInfo),
            InfoRow(context.getString(R.string.device_bootloader), data.bootLoader)
        )
    }

    private val dashboardDataMutable = mutableStateOf<DashboardData?>(null)
    val dashboardData: State<DashboardData?> = dashboardDataMutable
    fun refreshDashboard() {
        // The phone type is read first because getSubscriberInfo takes it as an argument.
        val phoneType = DeviceInfo.getPhoneType(telephonyManager)
        val cpuCount = DeviceInfo.getCpuCount()
        val cpuName = DeviceInfo.getCpuName()
        val minFreq = DeviceInfo.getMinFreq()
        // extendedInfoEnabled is read at call time, so after it changes the dashboard shows the
        // other memory and subscriber detail only on the next refresh.
        val memInfo = DeviceInfo.getMemInfo(extendedInfoEnabled.value)
        val screenInfo = DeviceInfo.getScreenInfo()

        val mobileDeviceName = DeviceInfo.getMobileDeviceName()
        val netPref = DeviceInfo.getNetPref()
        val maxAddressSpace = DeviceInfo.getMaxAddressSpace()
        val primaryABI = DeviceInfo.getPrimaryABI()
        val bootLoader = DeviceInfo.getBootLoader()
        val subscriberInfo =
            DeviceInfo.getSubscriberInfo(telephonyManager,subscriptionManager, phoneType, extendedInfoEnabled.value)

        // All values are read synchronously on the caller's thread, and the state is replaced in a
        // single write once every one is known.
        dashboardDataMutable.value = DashboardData(
            cpuCount,
            cpuName,
            minFreq,
            memInfo,
            screenInfo,
            mobileDeviceName,
            phoneType,
            netPref,
            maxAddressSpace,
            primaryABI,
            bootLoader,
            subscriberInfo
        )
    }


    // a denial after the rationale was shown is stored as permanent
    fun updatePermissionState(permission: String, state: PermissionState){
        // Launched on Dispatchers.IO and not awaited, so a requestPermission that reads this
        // permission right after may still see the old stored state.
        viewModelScope.launch(Dispatchers.IO) {
            appRepository.getPermissionState(permission).first().let {
                // Every other pair of old and new states is stored as given. For example, a DENIED
                // arriving after a stored DENIED stays DENIED.
                if(it == PermissionState.RATIONAL_DISPLAYED && state == PermissionState.DENIED){
                    appRepository.setPermissionState(permission, PermissionState.DENIED_FOREVER)
                }else{
                    appRepository.setPermissionState(permission, state)
                }
            }
        }
    }

    fun resetUpdateStatus() {
        // The local state drops to UNKNOWN at once. The init collector then shows whatever status
        // the repository emits next.
        updateStatusMutable.value = UpdateStatus.UNKNOWN
        appRepository.resetUpdateStatus()
    }
    suspend fun checkIfAppUpdated(): Boolean {
        // A null lastVal means no version code has been stored yet.
        val lastVal: Int? = appRepository.getLastVersionCode().first()
        var actVal = -1
        try{
            // If the lookup throws, actVal stays -1, and -1 is then stored whenever it differs
            // from lastVal.
            actVal = DeviceInfo.getVersionCode(packageManager)
        }
        catch (e: PackageManager.NameNotFoundException){
            e.printStackTrace()
        }
        // Example: lastVal 12 and actVal 13 stores 13 and returns true, lastVal 0 and actVal 13
        // stores 13 but returns false, and lastVal 13 with actVal 13 returns false without
        // writing.
        if(lastVal == null || actVal != lastVal){
            appRepository.setLastVersionCode(actVal)
        }else{
            return false
        }
        return lastVal == null || lastVal != 0
    }

    // requests the location permission when it has not been granted yet
    suspend fun checkLocationPermission(){
        // Unlike the tile checks, this opens no screen when the permission is already held; it
        // does nothing then.
        if(! locationPermission.value){
            requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                com.talnolin.devicediag.free.R.string.location_permission_msg,
                com.talnolin.devicediag.free.R.string.location_feature_disabled
            )
        }
    }

    fun exportDeviceInfo(context: Context){
        // Only one ExportDeviceInfoTask runs at a time. Later calls are ignored until emitExportPath
        // clears the flag.
        if(!started){
            started = true
            // The callback hands the task's result, possibly null, to emitExportPath. The task
            // then gets this view model, which is an ExportRows.
            val task = ExportDeviceInfoTask(context,DeviceInfo.getExportFileName()){emitExportPath(it)}
            task.execute(this)
        }
    }

    var permissionRequest: PermissionRequest? = null

    fun getDashboardItems(): List<DashboardItem> {
        val items = ArrayList<DashboardItem>()
        // Each call builds a new list of ten tiles in this fixed order. Every tile routes its tap
        // to checkScreenPermissions, which picks the branch by ScreenType and emits the tile's
        // activity class.
        items.add(DashboardItem(ScreenType.CPU_SCREEN, R.drawable.cpu_img_2, "CPU", CPUInfoKt::class.java, this::checkScreenPermissions))
        items.add(DashboardItem(ScreenType.RAM_SCREEN, R.drawable.ram_img_2, "RAM", StorageInfoKt::class.java, this::checkScreenPermissions))
        items.add(DashboardItem(ScreenType.BAT_SCREEN, R.drawable.battery_img_2, "", BatteryInfoKt::class.java, this::checkScreenPermissions))
        items.add(DashboardItem(ScreenType.CAM_SCREEN, R.drawable.camera_img_2, "", CameraInfoKt::class.java, this::checkScreenPermissions))
        items.add(DashboardItem(ScreenType.GPS_SCREEN, R.drawable.gps_img_2, "", GPSInfoKt::class.java, this::checkScreenPermissions))
        items.add(DashboardItem(ScreenType.CELL_SCREEN, R.drawable.sim_img_2, "SIM    ", CellularInfoKt::class.java, this::checkScreenPermissions))
        items.add(DashboardItem(ScreenType.SENSOR_SCREEN, R.drawable.sensor_img_2, "", SensorInfoKt::class.java, this::checkScreenPermissions))
        items.add(DashboardItem(ScreenType.DISPLAY_SCREEN, R.drawable.display_img_2, "", DisplayInfoKt::class.java, this::checkScreenPermissions))
        items.add(DashboardItem(ScreenType.WIFI_SCREEN, R.drawable.network_img_2, "", NetworkInfoKt::class.java, this::checkScreenPermissions))
        items.add(DashboardItem(ScreenType.ABOUT_SCREEN, R.drawable.about_img_2, "", AboutActivity::class.java, this::checkScreenPermissions))

        return items
    }

    /**
     * Starts false, so until it is set the GPS, cellular and Wi-Fi tiles and
     * checkLocationPermission each send a location request.
     */
    val locationPermissionMutable = mutableStateOf(false)
    /**
     * locationPermission is a read-only view of locationPermissionMutable, so writing
     * locationPermissionMutable is how location access gets marked as granted for the GPS, cellular
     * and Wi-Fi checks.
     */
    val locationPermission: State<Boolean> = locationPermissionMutable

    /**
     * Doubles as the phone-state grant through phoneStatePermission. Setting it true both lets the
     * cellular check pass its first step and makes refreshDashboard ask for extended memory and
     * subscriber detail.
     */
    val extendedInfoEnabled = mutableStateOf(false)
    private val phoneStatePermission: State<Boolean> = extendedInfoEnabled

    /**
     * Starts false, so the RAM tile asks for storage access until it is set true.
     */
    val storagePermissionMutable = mutableStateOf(false)
    private val storagePermission: State<Boolean> = storagePermissionMutable

    /**
     * Starts false, so the camera tile asks for camera access until it is set true.
     */
    val cameraPermissionMutable = mutableStateOf(false)
    private val cameraPermission: State<Boolean> = cameraPermissionMutable

    /**
     * Starts true, unlike the other flags, so the READ_PHONE_NUMBERS step and its bundling with
     * phone state are skipped until it is set false.
     */
    val phoneNumbersPermissionMutable = mutableStateOf(true)

    val phoneNumbersPermission: State<Boolean> = phoneNumbersPermissionMutable

}
