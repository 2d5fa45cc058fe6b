package com.teltator.tamilkeyboard.Activitys

import android.annotation.SuppressLint
import android.database.SQLException
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.Spannable
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ToggleButton
import b.c.a.f
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.teltator.tamilkeyboard.R
import com.teltator.tamilkeyboard.Utils.Constants
import com.teltator.tamilkeyboard.Utils.MyEditText
import com.teltator.tamilkeyboard.Utils.SessionManager
import yuku.ambilwarna.AmbilWarnaDialog

class MainActivity : AppCompatActivity(), View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
    companion object {
        /**
         * The editor is held statically so other classes can reach it without an activity
         * reference. It is reassigned on every onCreate, so it refers to the view of the most
         * recently created activity.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var editText: MyEditText
    }

    lateinit var emojiIcon: ImageView
    lateinit var decorIcon1: ImageView
    lateinit var decorIcon2: ImageView
    lateinit var decorIcon3: ImageView

    private var candidatesVisible = false
    private var autoCapitalize = false


    lateinit var home: LinearLayout
    lateinit var defaultKeyboard: LinearLayout
    lateinit var translator: LinearLayout
    lateinit var rateUS: LinearLayout
    lateinit var moreApp: LinearLayout
    lateinit var aboutUs: LinearLayout
    lateinit var setting: LinearLayout
    lateinit var guide: LinearLayout
    lateinit var hdwallpaperadd: LinearLayout
    lateinit var row1Layout: LinearLayout
    lateinit var row2Layout: LinearLayout
    lateinit var row3Layout: LinearLayout
    lateinit var fourthRowLayout: LinearLayout
    private lateinit var edit_layout: LinearLayout
    lateinit var gujaratiLayout: LinearLayout
    private lateinit var pendingText: String
    lateinit var composingText: Spannable

    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0

    lateinit var sessionManager: SessionManager
    private lateinit var candidate_view: LinearLayout
    lateinit var drawer: DrawerLayout
    private var inputConnection2: InputConnection? = null
    private var colorPreview: ImageView? = null
    private var fontStylesButton: ImageView? = null
    private var fontSizeButton: ImageView? = null
    private var databaseHelper: b.e.a.c.a_2? = null
    private lateinit var colorPicker: AmbilWarnaDialog
    lateinit var popupWindow: PopupWindow


    /**
     * A null emoji is ignored. With no input connection, the thrown exception is caught and
     * printed, so the emoji is dropped without any message to the user.
     */
    inner class EmojiClickListener : github.ankushsachdeva.emojicon.d.a_2 {
        override fun a(emojicon: github.ankushsachdeva.emojicon.a.a_2?) {
            try {
                if (emojicon == null) {
                    return
                }
                val ic = getInputConnection()
                if (ic != null) {
                    // A cursor position of 1 places the cursor right after the inserted emoji.
                    ic.commitText(emojicon.a(), 1)
                } else throw NullPointerException()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        var toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)


        // Ads are initialised here, before the first ad request is made below.
        MobileAds.a(this, resources.getString(R.string.google_ad_id))
        initialize()
        // SessionManager receives the application context rather than this activity.
        var mActivity = applicationContext
        sessionManager = SessionManager(mActivity)
        title = "Tamil"
        val mAdView = findViewById(R.id.adViewContent) as AdView
        val adRequest = AdRequest.Builder().a()
        mAdView.a(adRequest)

        Log.d("Tamil : ", mActivity.getPackageName())
        Log.d("Tamil : ", mActivity.getPackageName())
        drawer = findViewById(R.id.drawer_layout) as DrawerLayout
        drawer.a(GravityCompat.START);
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.setDrawerListener(toggle)
        toggle.b()
        drawer.b()
        f.b(this);
        val config = f.b_2()
        config.b(R.string.app_name);
        config.a(R.string.my_own_message)
        f.a(config)
        var shareAppActivity: RatingCallback = RatingCallback(this);
        f.a(shareAppActivity)

        // This must be assigned before any code reads the companion property, or the lateinit read
        // throws.
        editText = findViewById(R.id.editText) as MyEditText

        editText.setText(Constants.defaultText)

        home = findViewById(R.id.home) as LinearLayout
        defaultKeyboard = findViewById(R.id.defaultgujarati) as LinearLayout
        home.setOnClickListener(HomeClickListener(this))
        defaultKeyboard.setOnClickListener(DefaultKeyboardClickListener(this))

        translator = findViewById(R.id.translator) as LinearLayout
        translator.setOnClickListener(TranslatorClickListener(this))
        rateUS = findViewById(R.id.rate_us) as LinearLayout
        rateUS.setOnClickListener(RateUsClickListener(this));

        moreApp = findViewById(R.id.moreapp) as LinearLayout
        moreApp.setOnClickListener(MoreAppClickListener(this));


        aboutUs = findViewById(R.id.aboutus) as LinearLayout
        aboutUs.setOnClickListener(AboutUsClickListener(this));

        setting = findViewById(R.id.setting) as LinearLayout
        setting.setOnClickListener(SettingClickListener(this))


        guide = findViewById(R.id.guide) as LinearLayout
        hdwallpaperadd = findViewById(R.id.hdwallpaperadd) as LinearLayout
        hdwallpaperadd.setOnClickListener(WallpaperClickListener(this))
        guide.setOnClickListener(GuideClickListener(this))
        edit_layout = findViewById(R.id.edit_layout) as LinearLayout
        edit_layout = findViewById(R.id.edit_layout) as LinearLayout
        row1Layout = findViewById(R.id.row1) as LinearLayout
        row2Layout = findViewById(R.id.row2) as LinearLayout
        row3Layout = findViewById(R.id.row3_layout) as LinearLayout
        fourthRowLayout = findViewById(R.id.row4) as LinearLayout
        candidate_view = findViewById(R.id.candidate_view) as LinearLayout
        gujaratiLayout = findViewById(R.id.guj) as LinearLayout
        // The candidate strip starts hidden, matching candidatesVisible = false.
        candidate_view.setVisibility(View.GONE)

        Log.d("Tamil : pakegename", mActivity.getPackageName())
        Log.d("Tamil : path", mActivity.getPackageCodePath())

        // Failures while creating or opening the helper are only printed, and onCreate carries on
        // to the next block.
        try {
            databaseHelper = b.e.a.c.a_2(this)
            databaseHelper!!.a()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only SQLException is caught here, and it is logged and rethrown, so onCreate stops. If
        // the block above failed to construct the helper, databaseHelper is still null and !!
        // throws instead.
        try {
            databaseHelper!!.c()
        } catch (mSQLException: SQLException) {
            Log.d("Tamil: ", mSQLException.message)
            throw mSQLException
        }

        // The color picker opens with black preselected.
        colorPicker = AmbilWarnaDialog(this, Color.BLACK, this)

        val boldButton = findViewById(R.id.btnBold) as ToggleButton
        val italicsButton = findViewById(R.id.btnItalics) as ToggleButton
        val underlineButton = findViewById(R.id.btnUnderline) as ToggleButton
        colorPreview = findViewById(R.id.btnChangeTextColor) as ImageView
        fontSizeButton = findViewById(R.id.btnChangeTextFontSize) as ImageView
        fontStylesButton = findViewById(R.id.btnChangeTextFontStyles) as ImageView

        fontSizeButton!!.setOnClickListener(FontSizeClickListener(this))
        fontStylesButton!!.setOnClickListener(FontStylesClickListener(this))


        // The unit-less setTextSize overload interprets 18 as scaled pixels (sp).
        editText.setTextSize(18.0F);
        colorPreview!!.setOnClickListener(TextColorClickListener(this));

        editText.setBoldToggleButton(boldButton)
        editText.setItalicsToggleButton(italicsButton)
        editText.setEnabled(true);
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true)

        // If the underline toggle cannot be attached, the error is printed and the editor keeps
        // working without it.
        try {
            editText.setUnderlineToggleButton(underlineButton)
        } catch (e: ClassFormatError) {
            e.printStackTrace()
        }

        // A blank EditorInfo is used, and the result may be null, which is why it is checked
        // before use below.
        inputConnection2 = editText.onCreateInputConnection(EditorInfo())

        setInputConnection(inputConnection2)




        if (inputConnection2 != null) {
            // This clears any composing region, so the default text set earlier is not treated as
            // in-progress input.
            inputConnection2!!.finishComposingText()
        }

        setupViews()


        editText.setOnClickListener(EditTextClickListener(this));

        // Unlike the other listeners, this touch listener is a shared instance and is not bound to
        // this activity.
        editText.setOnTouchListener(EditTextTouchListener.INSTANCE);
        editText.setOnLongClickListener(EditTextLongClickListener(this))


        edit_layout.setOnClickListener(EditLayoutClickListener(this));
        edit_layout.setOnLongClickListener(EditLayoutLongClickListener(this));
        // The theme is applied last, once every view above has been looked up.
        applyTheme()

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

}
