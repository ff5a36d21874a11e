package app.BrireRix.BrireRix.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import app.BrireRix.BrireRix.R
import app.BrireRix.BrireRix.activity.dashboardhome.DashboardActivity
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference

import java.util.concurrent.Executor

class SetBiometric : AppCompatActivity(), View.OnClickListener {

    var context: Context? = null
    private val SPLASH_DISPLAY_LENGTH = 2000L
    var loginStatus = false
    private lateinit var mainIntent: Intent

    private lateinit var biometricPrompt: BiometricPrompt

    private lateinit var callBack: BiometricPrompt.AuthenticationCallback

    private lateinit var executor: Executor

    private var keyguardManager: KeyguardManager? = null

    /**
     * The method is used to create[AppCompatActivity] instance with passed [savedInstanceState]
     *
     * @param savedInstanceState, saved state data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_set_biometric)
        context = this
        init()
        val btnYes = findViewById<LinearLayout>(R.id.btnYes)
        val btnSkip: LinearLayout = findViewById(R.id.btnSkip)
        btnYes.setOnClickListener(this)
        btnSkip.setOnClickListener(this)

    }

    /**
     * Initializing the methods for biometric, like init callback and prompt
     *
     */
    private fun init() {
        executor = ContextCompat.getMainExecutor(this)
        callBack = object : BiometricPrompt.AuthenticationCallback() {
            // A rejected biometric keeps the prompt open for another try. Neither this nor
            // onAuthenticationError navigates, so only success leaves the screen.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // Callbacks arrive on the main executor set in init(), so this Handler posts to
                // the main thread. The dashboard opens SPLASH_DISPLAY_LENGTH, 2000 ms, after
                // success.
                Handler().postDelayed(Runnable {
                    mainIntent = Intent(this@SetBiometric, DashboardActivity::class.java)
                    startActivity(mainIntent)
                    finish()
                }, SPLASH_DISPLAY_LENGTH)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }
        }
        // BiometricPrompt is built from onCreate through init(), since the library expects it to
        // be created before the activity is started.
        biometricPrompt = BiometricPrompt(this, executor, callBack)
    }

    /**
     * The method is used to check whether the given credential is supported by current device or not
     *
     */
    private fun checkDeviceCanAuthenticateWithBiometrics() {
        val biometricManager = BiometricManager.from(this)
        // The combined flags succeed if either a biometric or a PIN, pattern or password is
        // available. NONE_ENROLLED sends the user to enrollment instead of showing a message.
        when (biometricManager.canAuthenticate(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED ->
                Toast.makeText(this, getString(R.string.error_unknown), Toast.LENGTH_LONG).show()
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> Toast.makeText(
                this,
                getString(R.string.message_no_hardware_available),
                Toast.LENGTH_LONG
            ).show()
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> checkAPILevelAndProceed()
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // The choice is stored as the string "True" or "False", not a Boolean.
                // finishAffinity clears this task's activities so Back cannot return to this
                // screen.
                SaveSharedPreference.setUseBiometric("True")
                startActivity(Intent(this,DashboardActivity::class.java))
                finishAffinity()
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> Toast.makeText(
                this,
                getString(R.string.error_security_update_required), Toast.LENGTH_LONG
            ).show()
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Toast.makeText(
                this,
                getString(R.string.message_no_support_biometrics),
                Toast.LENGTH_LONG
            ).show()
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> Toast.makeText(
                this,
                getString(R.string.error_unknown),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * This method is used to redirect user for setup biometrics from settings.
     * @return intent, an Intent created with [Settings.ACTION_BIOMETRIC_ENROLL] action.
     */
    private fun biometricsEnrollIntent(): Intent {
        val intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
            // Lists the same authenticators accepted by canAuthenticate and the prompt, so
            // enrolling either kind satisfies them.
            putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BIOMETRIC_WEAK or DEVICE_CREDENTIAL
            )
        }
        return intent
    }

    /**
     * This method is used to redirect user for setup device credential (PIN , Pattern and Password)
     *
     * @return intent, an Intent created with [Settings.ACTION_SECURITY_SETTINGS] action.
     *
     */
    private fun setUpDeviceLockInAPIBelow23Intent(): Intent {
        return Intent(Settings.ACTION_SECURITY_SETTINGS)
    }

    /**
     * This method is used to check API level and proceed further with corresponding methods based on conditions,
     * currently setting up the biometrics.
     *
     */
    private fun checkAPILevelAndProceed() {
        //check API level of device and call the app specific settings for lock
        if (Build.VERSION.SDK_INT in (Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.Q)) {
            // The range is inclusive: API 21 through 29 open security settings to set a lock, and
            // every later level opens biometric enrollment.
            startActivityForResult(
                setUpDeviceLockInAPIBelow23Intent(),
                RC_DEVICE_CREDENTIAL_ENROLL
            )
        } else {
            startActivityForResult(biometricsEnrollIntent(), RC_BIOMETRICS_ENROLL)
        }
    }

    /**
     * This method is used to handle all authentication error code from [BiometricPrompt] class,
     * and return appropriate message to user for all error cases.
     *
     * @param errorCode : Error code returned from [BiometricPrompt.AuthenticationCallback.onAuthenticationError].
     * @return String, Error message corresponds to [errorCode]
     */
    private fun getErrorMessage(errorCode: Int): String {
        // Any code not listed maps to the unknown-error string.
        return when (errorCode) {
            BiometricPrompt.ERROR_CANCELED -> getString(R.string.error_canceled)
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> getString(R.string.error_hw_unavailable)
            BiometricPrompt.ERROR_LOCKOUT -> getString(R.string.error_lockout)
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> getString(R.string.error_lockout_permanent)
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> getString(R.string.message_user_app_authentication)
            // Besides returning the message, this branch and the next launch a settings screen.
            BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                checkAPILevelAndProceed()
                getString(R.string.error_no_biometrics)
            }
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                checkAPILevelAndProceed()
                getString(R.string.error_no_device_credentials)
            }
            BiometricPrompt.ERROR_NO_SPACE -> getString(R.string.error_no_space)
            BiometricPrompt.ERROR_TIMEOUT -> getString(R.string.error_time_out)
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> getString(R.string.error_unable_to_process)
            BiometricPrompt.ERROR_VENDOR -> getString(R.string.error_vendor)
            BiometricPrompt.ERROR_HW_NOT_PRESENT -> getString(R.string.error_hw_not_present)
            BiometricPrompt.ERROR_USER_CANCELED -> getString(R.string.error_user_canceled)
            BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED -> getString(R.string.error_security_update_required)
            else -> getString(R.string.error_unknown)
        }
    }

    /**
     * This method is used to set promptInfo using PromptInfo.Builder,
     * and used to start authentication on given promptInfo.
     *
     */
    private fun authenticateWithBiometrics() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .apply {
                setTitle(getString(R.string.title_biometric_dialog))
                setDescription(getString(R.string.text_description_biometrics_dialog))
                setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
            }.build()
        // On API 21 through 23 the prompt is shown only when the keyguard is secure. Otherwise the
        // user is sent to set a device lock first.
        if (Build.VERSION.SDK_INT in (Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.M)) {
            keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager?.apply {
                if (isKeyguardSecure) {
                    biometricPrompt.authenticate(promptInfo)
                } else
                    startActivityForResult(
                        setUpDeviceLockInAPIBelow23Intent(),
                        RC_DEVICE_CREDENTIAL_ENROLL
                    )
            }
        } else
            biometricPrompt.authenticate(promptInfo)
    }

    /**
     * callback method for click events
     * @param view
     */
    override fun onClick(view: View?) {
        // A null view or an unlisted id falls through and does nothing.
        when (view?.id) {
            R.id.btnYes -> {
                checkDeviceCanAuthenticateWithBiometrics()
            }
            R.id.btnSkip -> {
                SaveSharedPreference.setUseBiometric("False")
                startActivity(Intent(this,DashboardActivity::class.java))
                finishAffinity()
            }
        }
    }

    companion object {
        /**
         * The two request codes, 10 and 18, must stay distinct so the result of each settings
         * screen can be told apart.
         */
        const val RC_BIOMETRICS_ENROLL = 0x000A
        const val RC_DEVICE_CREDENTIAL_ENROLL = 0x0012
    }
}
