// Replaces kotlin-android-extensions' generated view properties for res/layout/activity_picker_media.xml.
package kotlinx.android.synthetic.main.activity_picker_media

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.cxfporlr.utnuxrn.usra.R
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Extensions on any Activity that look the view up on every read; the !! throws
 * NullPointerException if the shown layout has no such id.
 */
val Activity.topbar_picker_media: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topbar_picker_media)!!
val Activity.recycler_picker_media: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_picker_media)!!
val Activity.empty_picker_media: QMUIEmptyView get() = findViewById<QMUIEmptyView>(R.id.empty_picker_media)!!
