/*
 * Shows the activity_main2 layout and keeps a reference to its timeline view.
 */
package app.BrireRix.BrireRix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.BrireRix.BrireRix.R
import com.roundtableapps.timelinedayviewlibrary.TimeLineLayout

class TimeLineActivity : AppCompatActivity() {

    lateinit var timeLineLayout: TimeLineLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)

        // This lookup works only after setContentView, and reading timeLineLayout before this line
        // runs throws, since the lateinit field is still unset.
        timeLineLayout = findViewById(R.id.timeLine)
    }

    class MyEvent
}
