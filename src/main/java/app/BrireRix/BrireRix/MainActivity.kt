/*
 * Shows the main layout and asks Firebase Cloud Messaging for the device's registration token,
 * showing it in a toast once the asynchronous task completes.
 */
package app.BrireRix.BrireRix

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

class MainActivity : AppCompatActivity() {
    private val TAG = "MainActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The listener runs on the main thread after onCreate returns; a failed task logs a
        // warning and returns early without a toast.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("Token Fetch", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            // Toast the token
            Toast.makeText(this, token, Toast.LENGTH_SHORT).show()
        })
    }
}
