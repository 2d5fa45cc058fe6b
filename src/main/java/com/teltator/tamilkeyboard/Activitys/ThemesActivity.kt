/*
 * Builds the theme picker in code. For each of the fourteen theme names, an ImageView is given the
 * drawable found by that name and added to themeList at a fixed height. A tap saves that name
 * through SessionManager and finishes the screen.
 */
package com.teltator.tamilkeyboard.Activitys

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import android.widget.LinearLayout
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.SessionManager

/**
 * Lists the key pad themes; tapping one stores it, and MainActivity applies it when it restarts.
 */
class ThemesActivity : AppCompatActivity() {
    // The names MainActivity's applyTheme knows
    private val themes = arrayOf("white", "black") + (1..12).map { "keyboard_bg$it" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themes)
        setTitle(R.string.themes_title)
        val themeList = findViewById<LinearLayout>(R.id.themeList)
        // Converts 72 dp to pixels, for example 144 px at density 2.
        val height = (72 * resources.displayMetrics.density).toInt()
        for (theme in themes) {
            // white and black are drawn by theme_white and theme_black, the others by their own name
            val drawable = if (theme == "white" || theme == "black") "theme_$theme" else theme
            val image = ImageView(this)
            // The drawable is looked up by name at run time, so each theme needs a drawable whose
            // name matches exactly.
            image.setImageResource(resources.getIdentifier(drawable, "drawable", packageName))
            image.scaleType = ImageView.ScaleType.FIT_XY
            image.contentDescription = theme
            // This padding is in raw pixels, unlike the height, which is scaled by density.
            image.setPadding(0, 4, 0, 4)
            image.setOnClickListener {
                SessionManager(applicationContext).setTheme(theme)
                finish()
            }
            themeList.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        }
    }
}
