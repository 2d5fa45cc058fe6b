/*
 * Shows the static about layout and wires its two buttons to PrivacyClickListener and
 * RateAppClickListener. Both listeners are built with this activity.
 */
package com.teltator.tamilkeyboard.Activitys

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import com.teltator.tamilkeyboard.R

/**
 * About screen with the privacy policy and a link to rate the app.
 */
class AboutUS : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        setTitle(R.string.about_title)
        findViewById<Button>(R.id.privacyButton).setOnClickListener(PrivacyClickListener(this))
        findViewById<Button>(R.id.rateButton).setOnClickListener(RateAppClickListener(this))
    }
}
