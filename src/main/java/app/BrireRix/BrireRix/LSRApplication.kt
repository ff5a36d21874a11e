/*
 * Sets up process-wide libraries once at startup and publishes the Application object through a
 * companion reference for code that has no Context.
 */
package app.BrireRix.BrireRix

import android.app.Application

import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.jakewharton.threetenabp.AndroidThreeTen

class LSRApplication: Application() {
    companion object {
        /**
         * Assigned last in onCreate, so reading it before then throws.
         */
        lateinit var instance: LSRApplication
   }
    override fun onCreate() {
        super.onCreate()
        FacebookSdk.sdkInitialize(applicationContext)
        Glide.get(this).clearMemory()
        Fresco.initialize(getApplicationContext());
        AndroidThreeTen.init(this)
        instance = this
   }
}
