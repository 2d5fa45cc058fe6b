/*
 * Settings screen for the keyboard: it loads a banner ad, wires the theme, enable and install
 * buttons and the sound and vibrate check boxes to their listeners, and seeds the check boxes from
 * PreferenceUtils. soundEnabled and vibrateEnabled hold the screen's copy of those flags,
 * reachable through public setters and getters. On create it also checks whether SoftKeyboard is
 * the system default input method and passes that to TranslationUtils.setReady. The lateinit
 * fields are assigned only in onCreate, so nothing may read them before it runs.
 */
package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.teltator.tamilkeyboard.Keyboard.SoftKeyboard
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.PreferenceUtils
import com.teltator.tamilkeyboard.Utils.TranslationUtils
import java.util.Objects

class KeyboardSetting : 
    AppCompatActivity() {
    lateinit var btnEnableKeyboard:Button
    lateinit var installKeyboardButton:Button
    lateinit var packageLocal:String
    lateinit var inputMethodManager:InputMethodManager
    /**
     * Snapshot of enabled input methods taken in onCreate; it is not refreshed when the user
     * enables the keyboard elsewhere and comes back to this screen.
     */
    lateinit var inputMethods:List<InputMethodInfo>
    lateinit var enableBtnLayout:LinearLayout
    lateinit var installBtnLayout:LinearLayout
    lateinit var textViewTheme:TextView
    lateinit var checkBoxSound:CheckBox
    lateinit var checkBoxVibrate:CheckBox
    private var soundEnabled:Boolean = false

    private var vibrateEnabled:Boolean = false

    // Pick Input Settings
    private fun showInputMethodPicker(): Boolean {
        val imeManager = applicationContext
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imeManager.showInputMethodPicker()

        // The result is always false; opening the picker gives no outcome to report.
        return false
    }
    // Checks whether this keyboard is among the enabled input methods
    @SuppressLint("WrongConstant")
    private fun isKeyboardEnabled(): Boolean {
        // "input_method" is the string value of Context.INPUT_METHOD_SERVICE; requireNonNull turns
        // a missing service into a NullPointerException instead of a failed cast.
        val inputMethodManager = Objects.requireNonNull(getSystemService("input_method")) as InputMethodManager
        val enabledInputMethodList = inputMethodManager.enabledInputMethodList.toString()
        // Matches the package name inside the list's toString text, so any enabled method from
        // this package counts, not only SoftKeyboard.
        return enabledInputMethodList.contains(applicationContext.packageName)
    }
    // Debug: logs the default input method
    private fun logDefaultInputMethod() {
        for (input in inputMethods) {
            // The default is read from secure settings as a flattened component id and compared
            // with each enabled method's id; nothing is logged when the default is not among them.
            if (input.id == Settings.Secure.getString(contentResolver, "default_input_method")) {
                Log.d("Tamil paka : ", "" + input.packageName)
                Log.d("Tamil service : ", "" + input.serviceName)
                Log.d(
                    "Tamil set : ", if (input.serviceName == "com.teltator.tamilkeyboard.Keyboard.SoftKeyboard") "if true" else "elase false"
                )
            }
        }
    }

    // Debug: logs whether this keyboard is enabled
    private fun logEnabledState() {
        // Logs one line per enabled method, so other keyboards print "Not Enable" even when this
        // one is enabled.
        for (inputMethodInfo in inputMethods) {
            Log.d(
                "Tamil set : ", if (inputMethodInfo.packageName == packageLocal) "Your Keyboard Enable" else "Your Keyboard Not Enable"
            )
        }
    }
    companion object Companion {
        private const val REQUEST_CODE = 1

        // To Pick the Input Settings
        @JvmStatic
        fun showPickerFor(setting:KeyboardSetting):Boolean{
            // Lets code outside the class reach the private picker method; its result is the
            // picker's constant false.
            return setting.showInputMethodPicker()
            }
        }
    fun setSoundEnabled(s: Boolean){
        this.soundEnabled = s
    }
    fun setVibrateEnabled(v: Boolean){
        this.vibrateEnabled = v
    }
    // Checks whether this keyboard is the default input method
    fun isDefaultKeyboard(): Boolean{
        return try {
            // unflattenFromString parses the "package/class" id stored in secure settings; a
            // malformed value gives null and the comparison is false, and any exception during the
            // lookup also counts as not default.
            ComponentName(this, SoftKeyboard::class.java) == ComponentName.unflattenFromString(
                Settings.Secure.getString(
                    applicationContext.contentResolver,
                    "default_input_method"
                )
            )
        }
        catch (e: Exception) {
            false
            }
    }
    fun getSoundEnabled():Boolean{
        return this.soundEnabled
    }
    fun getVibrateEnabled():Boolean{
        return this.vibrateEnabled
    }

    // On Create
    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keyboarsetting)

        setTitle("Settings")

        findViewById<AdView>(R.id.adViewsetting).loadAd(AdRequest.Builder().build())



        btnEnableKeyboard = findViewById(R.id.btnEnableKeyboard)
        installKeyboardButton = findViewById(R.id.install_keyboard)
        packageLocal = packageName
        inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethods = inputMethodManager.enabledInputMethodList


        enableBtnLayout = findViewById(R.id.enable_btn_lay)
        installBtnLayout = findViewById(R.id.install_btn_lay)

        textViewTheme = findViewById(R.id.textViewTheme)
        textViewTheme.setOnClickListener(
            ThemesClickListener(
                this
            )
        )

        // If check box is enabled
        checkBoxSound = findViewById(R.id.checkBoxSound)
        checkBoxVibrate = findViewById(R.id.checkBoxVibrate)
        soundEnabled = PreferenceUtils.isSoundEnabled(this)
        vibrateEnabled = PreferenceUtils.isVibrateEnabled(this)
        // Check states are set before the change listeners are attached, so seeding them fires
        // neither SoundCheckListener nor VibrateCheckListener.
        if (PreferenceUtils.isSoundEnabled(this)) {
            checkBoxSound.isChecked = true
        } else {
            checkBoxSound.isChecked = false
        }

        if (PreferenceUtils.isVibrateEnabled(this)) {
            checkBoxVibrate.isChecked = true
        } else {
            checkBoxVibrate.isChecked = false
        }

        // Setting Listener for sound
        checkBoxSound.setOnCheckedChangeListener(SoundCheckListener(this))
        checkBoxVibrate.setOnCheckedChangeListener(VibrateCheckListener(this))


        Log.d("Tamil set a: ", "" + this.isKeyboardEnabled())
        Log.d("Tamil set step2: ", "" + TranslationUtils.instance.isReady.toString())

        // Both log helpers read inputMethods and packageLocal, which are assigned earlier in this
        // method.
        this.logEnabledState()
        this.logDefaultInputMethod()
        // TranslationUtils is marked ready only when SoftKeyboard is the system default, not
        // merely enabled; this class sets it once at creation and does not check again.
        TranslationUtils.instance.setReady(this.isDefaultKeyboard())
        TranslationUtils.instance.isReady
        // Click listeners are attached last, after every field they receive through this activity
        // has been assigned.
        btnEnableKeyboard.setOnClickListener(
            InputMethodPickerClickListener(
                this
            )
        )
        installKeyboardButton.setOnClickListener(
            InputMethodSettingsClickListener(
                this
            )
        )
    }
}
