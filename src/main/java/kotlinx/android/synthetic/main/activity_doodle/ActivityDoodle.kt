// Replaces kotlin-android-extensions' generated view properties for res/layout/activity_doodle.xml.
package kotlinx.android.synthetic.main.activity_doodle

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.cxfporlr.utnuxrn.usra.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

/**
 * Each property is an extension on any Activity and calls findViewById afresh on every read, with
 * no caching. The !! throws NullPointerException when the shown layout lacks the id, as before
 * setContentView or on another screen.
 */
val Activity.qib_back: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_back)!!
val Activity.qib_sure: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_sure)!!
/**
 * The declared type is cast at the read, so a view of another class under this id fails with
 * ClassCastException.
 */
val Activity.fl_tab: LinearLayout get() = findViewById<LinearLayout>(R.id.fl_tab)!!
val Activity.qib_tab1: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_tab1)!!
val Activity.qib_tab2: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_tab2)!!
val Activity.qib_tab3: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_tab3)!!
val Activity.ll_paint: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_paint)!!
val Activity.qiv_color: ImageView get() = findViewById<ImageView>(R.id.qiv_color)!!
val Activity.sb_paint: SeekBar get() = findViewById<SeekBar>(R.id.sb_paint)!!
val Activity.tv_paint_size: TextView get() = findViewById<TextView>(R.id.tv_paint_size)!!
val Activity.ll_rubber: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_rubber)!!
val Activity.sb_rubber: SeekBar get() = findViewById<SeekBar>(R.id.sb_rubber)!!
val Activity.tv_rubber_size: TextView get() = findViewById<TextView>(R.id.tv_rubber_size)!!
val Activity.fl_doodle: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_doodle)!!
/**
 * Names copy the layout ids as they stand, so renaming an id means renaming the matching property.
 */
val Activity.bannerView: FrameLayout get() = findViewById<FrameLayout>(R.id.bannerView)!!
val Activity.bannerView2: FrameLayout get() = findViewById<FrameLayout>(R.id.bannerView2)!!
