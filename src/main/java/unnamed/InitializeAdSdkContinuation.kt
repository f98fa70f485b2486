/*
 * Starts the ad SDK that the manager's network selects and signals completion, waiting at most
 * timeoutMillis for the SDK to report back. The extension initializeAdSdk launches one IO
 * coroutine that bridges each SDK's callback into a suspension and bounds it with withTimeout.
 * After success or timeout, it records the end timestamp, calls AdManager.onAdSdkInitialized, then
 * emits true on the manager's initResult.
 */
package unnamed

import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class InitializeAdSdkContinuation(
    private val manager: AdManager,
    private val timeoutMillis: Long) {

    /**
     * Hands back a new empty map, so the AppLovin path has a status value to resume with.
     */
    private object EmptyInitializationStatus : InitializationStatus {
        override fun getAdapterStatusMap(): Map<String, AdapterStatus> {
            return mutableMapOf()
        }
    }

    /**
     * Any network other than the two handled below does nothing, and nothing is emitted on
     * initResult.
     */
    fun CoroutineScope.initializeAdSdk(): Job = launch(Dispatchers.IO) {
        val initResult = manager.initResult

        when (manager.adNetwork) {
            SettingsStore.AdNetwork.ADMOB -> {
                val initStatus = try {
                    // With timeoutMillis of 5000, a callback arriving at 6000 ms finds the
                    // continuation inactive and is dropped, and the catch below supplies the
                    // status instead.
                    withTimeout(timeoutMillis) {
                        suspendCancellableCoroutine<InitializationStatus> { cont ->
                            MobileAds.initialize(manager.application) { status ->
                                if (cont.isActive) cont.resume(status)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    manager.logger.warn("AdManager: initialize timeout!")
                    // The adapter map of this fallback is what gets logged below when the timeout
                    // fires.
                    FallbackInitializationStatus()
                }
                StartupPerformanceTracker.getInstance().startupInfo?.setAdManagerEndTimeStamp(System.currentTimeMillis())
                // Runs before the emit, so anything waiting on initResult sees the manager already
                // marked initialized.
                AdManager.onAdSdkInitialized(manager)

                initResult.emit(true)
                manager.logger.info("AdManager with AdMob initialized:\n" +
                        buildString {
                            // Writes one line per adapter as name:state.
                            for ((key, value) in initStatus.adapterStatusMap) {
                                append("$key:${value.initializationState}")
                                appendLine()
                            }
                        }
                )
            }
            SettingsStore.AdNetwork.APPLOVIN -> {
                try {
                    // The outer continuation resumes only after the launched Main coroutine gets
                    // past its inner suspension. That coroutine is a child of the timeout scope,
                    // so a timeout cancels it too.
                    withTimeout(timeoutMillis) {
                        suspendCancellableCoroutine<InitializationStatus> { cont ->
                            launch(Dispatchers.Main) {
                                // This inner continuation goes to AppLovinInitListener. Execution
                                // continues past this block only when that continuation is
                                // resumed.
                                suspendCancellableCoroutine { cont ->
                                    AppLovinPrivacySettings.setHasUserConsent(true, manager.application)
                                    AppLovinPrivacySettings.setIsAgeRestrictedUser(false, manager.application)
                                    val sdkSettings = AppLovinSdkSettings(manager.application)
                                    val debugData = manager.holder.application.getDebugData()
                                    if (debugData != null) {
                                        val deviceIds = debugData.getStringArray("test_advertising_ids")
                                        // Test device IDs are applied only when both the debug
                                        // data and its "test_advertising_ids" array are present.
                                        if (deviceIds != null) {
                                            sdkSettings.testDeviceAdvertisingIds = deviceIds.toList()
                                        }
                                    }
                                    val sdk = AppLovinSdk.getInstance(sdkSettings, manager.application)
                                    // Set before initializeSdk is called, so it is in place when
                                    // initialization starts.
                                    sdk.mediationProvider = "max"
                                    sdk.initializeSdk(AppLovinInitListener(manager, cont))
                                }
                                // AppLovin has reported back, release the outer wait
                                withContext(Dispatchers.IO) {
                                    // Skips the resume when the timeout has already cancelled this
                                    // continuation.
                                    if (cont.isActive) cont.resume(EmptyInitializationStatus)
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // Unlike AdMob, a timeout here yields no status. Execution just continues to
                    // the same completion steps.
                    manager.logger.warn("AppLovinManager: initialize timeout!")
                }
                manager.logger.info("AdManager with AppLovin initialized")
                StartupPerformanceTracker.getInstance().startupInfo?.setAdManagerEndTimeStamp(System.currentTimeMillis())
                AdManager.onAdSdkInitialized(manager)

                // Emitted whether AppLovin reported back or the wait timed out.
                initResult.emit(true)
            }
            else -> {}
        }
    }
}
