/*
 * Static help screen: it only inflates the guide layout and sets its title, with no listeners or
 * state.
 */
package com.teltator.tamilkeyboard.Activitys

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.teltator.tamilkeyboard.R

/**
 * How to turn on and choose the Tamil keyboard.
 */
class GuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        setTitle(R.string.guide_title)
    }
}
