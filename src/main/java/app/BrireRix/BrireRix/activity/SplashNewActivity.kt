package app.BrireRix.BrireRix.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.from
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.BrireRix.BrireRix.R
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference
import java.util.concurrent.Executor

class SplashNewActivity : BaseActivity() {

    /**
     * Delay in milliseconds before every timed move off the splash, including the one after a
     * successful authentication.
     */
    private val SPLASH_DISPLAY_LENGTH = 1000L

    private lateinit var mainIntent: Intent
    private lateinit var executor // to control the multiple authentication threads
            : Executor
    private lateinit var biometricPrompt // to manage the authentication session
            : BiometricPrompt
    private lateinit var callBack // to handle different authentication scenarios
            : BiometricPrompt.AuthenticationCallback

    private var keyguardManager: KeyguardManager? = null
    private val splashHandler = Handler(Looper.getMainLooper())
    private var authenticateOnResume = false
    var loginStatus = false
    var context: Context? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // set system default night mode, before super.onCreate so that AppCompat applies it to
        // this activity at once instead of recreating it (each instance would route)
        if (SaveSharedPreference.getThemeMode().equals("Light", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (SaveSharedPreference.getThemeMode().equals("Dark", ignoreCase = true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        super.onCreate(savedInstanceState)

        // to remove title bar and show this activity full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // the app was only brought back to the front, so the splash is not shown again
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // The return keeps the rest of onCreate from running on an activity that is already
            // finishing, so no second navigation is posted.
            finish()
            return
        }

        // The window feature request is applied before the content is set; requesting a window
        // feature after this throws.
        setContentView(R.layout.activity_splash_new)

        context = this

        // call biometricprompt and callback
        init()

        //to check if the device is secured
        checkDeviceCanAuthenticateWithBiometrics()

        // to get the data from push notifications
        if (intent.extras != null) {
            val bundle = intent.extras
            // toString() on a missing key gives the text "null", not a Kotlin null.
            val eventId = bundle!!["event_id"].toString()
            val notificationId = bundle["notification_id"].toString()
        }

        // to move to activities based on welcome page and login status
        if (SaveSharedPreference.getWelcomePageStatus()
                .equals("True", ignoreCase = true)
        ) {
            if (SaveSharedPreference.getLoginStatus().equals("True", ignoreCase = true)
            ) {
                startHomeActivity()
            } else {
                startSignIn()
            }
        } else {
            startLaunchActivity()
        }

        val model = Build.MODEL
    }

    /**
     * With biometrics on, the dashboard is reached only from onAuthenticationSucceeded; there is
     * no timed fallback.
     */
    private fun startHomeActivity() {

        if (SaveSharedPreference.getUseBiometric().equals("True", ignoreCase = true)) {
            authenticateWithBiometrics()
        } else {
            // The handler posts to the main thread's looper.
            splashHandler.postDelayed({
                mainIntent =
                    Intent(this@SplashNewActivity, DashboardActivity::class.java)
                startActivity(mainIntent)
                finish()
            }, SPLASH_DISPLAY_LENGTH)
        }
    }

    private fun startSignIn() {
        splashHandler.postDelayed({
            mainIntent =
                Intent(this@SplashNewActivity, SignInActivity::class.java)
            startActivity(mainIntent)
            finish()
        }, SPLASH_DISPLAY_LENGTH)
    }

    private fun startLaunchActivity() {
        splashHandler.postDelayed({
            mainIntent = Intent(this@SplashNewActivity, WelcomeScreen1::class.java)
            startActivity(mainIntent)
            finish()
        }, SPLASH_DISPLAY_LENGTH)
    }

    private fun init() {
        // initialize the executor with main thread executor, meaning no multithreading
        executor = ContextCompat.getMainExecutor(this)

        // initialize BiometricPrompt.AuthenticationCallback
        callBack = object : BiometricPrompt.AuthenticationCallback() {
            /**
             * Called when a credential was presented but not recognized
             */
            override fun onAuthenticationFailed() {
                // A rejected credential does not navigate; the activity stays on the splash while
                // the prompt remains open.
                super.onAuthenticationFailed()
            }

            /**
             * When authentication succeeds, proceed further with the operation
             */
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // Success still waits SPLASH_DISPLAY_LENGTH before opening the dashboard.
                splashHandler.postDelayed({
                    mainIntent =
                        Intent(this@SplashNewActivity, DashboardActivity::class.java)
                    startActivity(mainIntent)
                    finish()
                }, SPLASH_DISPLAY_LENGTH)
            }

            // Errors show a message and close the splash, except when the enroll screen is opened.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Toast.makeText(
                    this@SplashNewActivity, getErrorMessage(errorCode), Toast.LENGTH_LONG
                ).show()
                if (errorCode != BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL) {
                    finish()
                }
            }
        }
        // Created in onCreate, because BiometricPrompt has to be built before the activity is
        // started.
        biometricPrompt = BiometricPrompt(this, executor, callBack)
    }

    private fun checkDeviceCanAuthenticateWithBiometrics() {
        // The bit mask asks whether any one of the three methods is usable. Statuses not listed
        // below, such as success or nothing enrolled, show no message.
        val authenticators = BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL
        val biometricManager = from(this)
        when (biometricManager.canAuthenticate(authenticators)) { // Bit wise inclusive OR
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> Toast.makeText(
                this, getString(R.string.message_no_hardware_available), Toast.LENGTH_LONG
            ).show()
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Toast.makeText(
                this, getString(R.string.message_no_support_biometrics), Toast.LENGTH_LONG
            ).show()
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> Toast.makeText(
                this, getString(R.string.error_unknown), Toast.LENGTH_LONG
            ).show()
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> Toast.makeText(
                this, getString(R.string.error_unknown), Toast.LENGTH_LONG
            ).show()
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> Toast.makeText(
                this, getString(R.string.error_security_update_required), Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        /**
         * Request codes passed to startActivityForResult. They tell the biometric enroll screen
         * apart from the security settings screen.
         */
        const val RC_BIOMETRICS_ENROLL = 10
        const val RC_DEVICE_CREDENTIAL_ENROLL = 18
    }

    /**
     * Create and return an Intent that navigates to Enroll Biometric Security activity,
     * allowing BIOMETRIC_STRONG, BIOMETRIC_WEAK or DEVICE_CREDENTIAL for authentication
     */
    @Suppress("DEPRECATION")
    private fun biometricsEnrollIntent(): Intent {
        val biometricsEnrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        biometricsEnrollIntent.putExtra(
            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
            BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL
        )
        return biometricsEnrollIntent
    }

    /**
     * Create and return an Intent that opens the security settings to set up a device lock
     */
    private fun setUpDeviceLockInAPIBelow23Intent(): Intent {
        return Intent(Settings.ACTION_SECURITY_SETTINGS)
    }

    /*
     * To check the current API level of the android device being used and then proceed for result
     * */
    private fun checkAPILevelAndProceed() {
        // API 21 through 29 go to the general security settings; the biometric enroll intent
        // exists only from API 30.
        if (Build.VERSION.SDK_INT in (Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.Q)) {
            startActivityForResult(
                setUpDeviceLockInAPIBelow23Intent(),
                RC_DEVICE_CREDENTIAL_ENROLL
            )
        } else {
            startActivityForResult(biometricsEnrollIntent(), RC_BIOMETRICS_ENROLL)
        }
    }

    /**
     * Maps a BiometricPrompt error code to a message. Codes not listed fall back to error_unknown.
     */
    private fun getErrorMessage(errorCode: Int): String {
        var errorMsg = ""
        when (errorCode) {
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> // Unable to access hardware, try again later
                errorMsg = getString(R.string.error_hw_unavailable)
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> // Unable to process current request, try again later
                errorMsg = getString(R.string.error_unable_to_process)
            BiometricPrompt.ERROR_TIMEOUT -> // Sensor timed out, try again by resending the action request
                errorMsg = getString(R.string.error_time_out)
            BiometricPrompt.ERROR_NO_SPACE -> // Not enough storage available on device.
                // Delete unnecessary files to continue
                errorMsg = getString(R.string.error_no_space)
            BiometricPrompt.ERROR_CANCELED -> // Action cancelled, cancel the action of authenticating
                errorMsg = getString(R.string.error_canceled)
            BiometricPrompt.ERROR_LOCKOUT -> // Exceeds retry limits, need to use strong method
                errorMsg = getString(R.string.error_lockout)
            BiometricPrompt.ERROR_VENDOR ->
                errorMsg = getString(R.string.error_vendor)
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> errorMsg =
                getString(R.string.error_lockout_permanent)
            BiometricPrompt.ERROR_USER_CANCELED -> errorMsg = getString(R.string.error_user_canceled)
            BiometricPrompt.ERROR_NO_BIOMETRICS -> errorMsg = getString(R.string.error_no_biometrics)
            BiometricPrompt.ERROR_HW_NOT_PRESENT ->
                errorMsg = getString(R.string.error_hw_not_present)
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> errorMsg =
                getString(R.string.message_user_app_authentication)
            // Apart from returning a message, this branch opens the enroll screen.
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                authenticateOnResume = true
                checkAPILevelAndProceed()
                errorMsg = getString(R.string.error_no_device_credentials)
            }
            BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED -> errorMsg =
                getString(R.string.error_security_update_required)
            else -> errorMsg = getString(R.string.error_unknown)
        }
        return errorMsg
    }

    /**
     * Authenticate with biometrics
     */
    private fun authenticateWithBiometrics() {
        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
        promptInfoBuilder
            .setTitle(getString(R.string.title_biometric_dialog))
            .setDescription(getString(R.string.text_description_biometrics_dialog))
        // Stops a touch outside the activity window from finishing the activity while the prompt
        // is up.
        this@SplashNewActivity.setFinishOnTouchOutside(false)

        // allow BIOMETRIC_STRONG, BIOMETRIC_WEAK or DEVICE_CREDENTIAL for authentication
        promptInfoBuilder.setAllowedAuthenticators(
            BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL
        )
        // No negative button text is set, because build() rejects one when DEVICE_CREDENTIAL is
        // allowed.
        val promptInfo = promptInfoBuilder.build()
        // On API 21 to 23 the lock screen must be secure first. Otherwise the user is sent to the
        // security settings instead of the prompt.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.M
        ) {
            keyguardManager =
                getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager!!.isKeyguardSecure) {
                biometricPrompt.authenticate(promptInfo)
            } else {
                authenticateOnResume = true
                startActivityForResult(
                    setUpDeviceLockInAPIBelow23Intent(),
                    RC_DEVICE_CREDENTIAL_ENROLL
                )
            }
        } else {
            biometricPrompt.authenticate(promptInfo)
        }
    }

    /**
     * This runs on every return to the activity, including coming back from the enroll or security
     * settings screens.
     */
    override fun onResume() {
        super.onResume()
        // authenticate when returning from the enroll or security settings screens
        if (authenticateOnResume &&
            SaveSharedPreference.getUseBiometric().equals("True", ignoreCase = true)
        ) {
            authenticateOnResume = false
            authenticateWithBiometrics()
        }
    }

    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
