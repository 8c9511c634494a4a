// Replaces kotlin-android-extensions' generated view properties for res/layout/dialog_model.xml.
package kotlinx.android.synthetic.main.dialog_model

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.cxfporlr.utnuxrn.usra.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

/**
 * Looked up in the dialog's own window, so these work only after that dialog's content is set; the
 * !! throws otherwise.
 */
val Dialog.qib_close: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_close)!!
val Dialog.recycler_model: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_model)!!
