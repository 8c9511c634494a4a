/*
 * Shows a chosen template image as a drawing canvas, lets the user draw on it with a brush or
 * eraser, and saves the result as a JPEG. The template index arrives as the "position" extra.
 * Glide decodes that template to a bitmap, and loadDoodle replaces the canvas in fl_doodle with a
 * new CustomDoodleView built on it. The view reports back through DoodleStateListener callbacks,
 * which set the painting and editing flags and hide the toolbar while a touch lasts. Those two
 * flags decide whether saving is allowed and whether switching templates first asks for
 * confirmation.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenreria.pickmedialib.ImageUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.ModelAdapter
import com.zenreria.zdzq.util.MascotImageList
import com.zenreria.zdzq.util.PermissionRequester
import com.zenreria.zdzq.view.ColorPickerDialog
import com.zenreria.zdzq.view.CustomDoodleView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import kotlin.concurrent.thread
import kotlinx.android.synthetic.main.activity_doodle.*
import kotlinx.android.synthetic.main.dialog_model.*
import org.jetbrains.anko.startActivity

@SuppressLint("SetTextI18n")
class DoodleActivity : AdActivity(), CustomDoodleView.DoodleStateListener {
    /**
     * Set only by onItemStateChanged; together with editing it gates saving and the confirmation
     * shown before a template switch.
     */
    private var painting = false
    /**
     * Set only by onRedoStateChanged from the canvas.
     */
    private var editing = false
    /**
     * Outlives each canvas: onReady applies it to every newly built view, so a picked color
     * carries over to the next template.
     */
    private var paintColor = Color.BLACK
    /**
     * Index into MascotImageList.getImageIds(); -1 means no template is chosen, and the save
     * button and both tool tabs refuse to act while it stays -1.
     */
    private var modelPosition = -1
    /**
     * Replaced on every template load and null before the first one, so the ?. calls made earlier
     * do nothing.
     */
    private var doodleView: CustomDoodleView? = null
    /**
     * Built lazily by buildModelDialog on first use and then reused.
     */
    private var modelDialog: BottomSheetDialog? = null
    private var modelAdapter: ModelAdapter? = null
    /**
     * Holds the tapped template while the confirmation dialog is open; it reaches modelPosition
     * only when the user confirms.
     */
    private var pendingModelIndex = -1

    /**
     * Showing brings back only the panel of the selected tab, while hiding hides both panels. For
     * example, with only qib_tab3 selected, showing restores ll_rubber and leaves ll_paint as it
     * was.
     */
    private fun setToolbarVisibility(visibility: Int) {
        qib_back.visibility = visibility
        qib_sure.visibility = visibility
        fl_tab.visibility = visibility
        if (visibility == View.VISIBLE) {
            if (qib_tab1.isSelected) {
                ll_paint.visibility = visibility
            }
            if (qib_tab3.isSelected) {
                ll_rubber.visibility = visibility
            }
        } else {
            ll_paint.visibility = visibility
            ll_rubber.visibility = visibility
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_doodle

    override fun initView() {
        qib_back.setOnClickListener { finish() }
        // Saving needs a template and some drawing. Even then, doodleView.save runs only once
        // storage permission is granted, and its result arrives later in onSaved.
        qib_sure.setOnClickListener {
            if (modelPosition == -1) {
                showTip(qib_back, "请先选择模板！")
                return@setOnClickListener
            }
            if (!editing && !painting) {
                showTip(qib_back, "您还未开始绘制！")
                return@setOnClickListener
            }
            PermissionRequester.requestPermissions(
                baseActivity,
                "是否授权存储权限，用于文件保存",
                object : PermissionRequester.PermissionCallback { override fun onGranted() { doodleView?.save() } },
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        }

        // Keeps the current value when the extra is absent; confirmSwitchModel(false) then loads
        // the template directly, without a dialog.
        modelPosition = intent.getIntExtra("position", modelPosition)
        qib_tab2.visibility = View.VISIBLE
        confirmSwitchModel(false)
        setupPaintControls()
        qib_tab2.setOnClickListener { buildModelDialog() }
        setupEraserControls()

        // 初始化广告容器
        setAdContainers(bannerView, bannerView2)
    }

    private fun setupPaintControls() {
        qib_tab1.setOnClickListener {
            if (modelPosition == -1) {
                showTip(qib_back, "请先选择模板！")
                return@setOnClickListener
            }
            // The tab toggles; its selected state is what setToolbarVisibility reads.
            qib_tab1.isSelected = !qib_tab1.isSelected
            if (qib_tab1.isSelected) {
                // performClick runs the eraser listener, which deselects the eraser and calls
                // setEditMode(true). The brush settings below run after it, so they win.
                if (qib_tab3.isSelected) {
                    qib_tab3.performClick()
                }
                doodleView?.setPen(DoodlePen.BRUSH)
                // Size is the seek bar progress plus 10; progress 5 gives 15, the same figure
                // tv_paint_size shows.
                doodleView?.setSize(10f + sb_paint.progress)
                doodleView?.setEditMode(false)
                ll_paint.visibility = View.VISIBLE
                qib_tab1.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            } else {
                // With no tool selected, the canvas returns to edit mode, the same state onReady
                // sets.
                doodleView?.setEditMode(true)
                ll_paint.visibility = View.GONE
                qib_tab1.setColorFilter(Color.TRANSPARENT)
            }
        }
        qiv_color.setOnClickListener {
            val colorPickerDialog = ColorPickerDialog()
            colorPickerDialog.setColor(paintColor)
            colorPickerDialog.setListener(object : ColorPickerDialog.OnColorSelectedListener {
                override fun onColorSelected(selectedColor: Int) {
                    paintColor = selectedColor
                    qiv_color.setBackgroundColor(paintColor)
                    // Applies the color to the current canvas now; later canvases get it through
                    // paintColor in onReady.
                    doodleView?.setColor(DoodleColor(paintColor))
                }
            })
            colorPickerDialog.show(supportFragmentManager, "pickerColor")
        }
        sb_paint.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Both seek bars call setSize on the same view, so moving either one changes the
                // current stroke size whichever tool is active.
                tv_paint_size.text = (progress + 10).toString()
                doodleView?.setSize(10f + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun setupEraserControls() {
        qib_tab3.setOnClickListener {
            if (modelPosition == -1) {
                showTip(qib_back, "请先选择模板！")
                return@setOnClickListener
            }
            // The eraser tab mirrors the brush tab: selecting it deselects the brush through
            // performClick before the eraser settings are applied.
            qib_tab3.isSelected = !qib_tab3.isSelected
            if (qib_tab3.isSelected) {
                if (qib_tab1.isSelected) {
                    qib_tab1.performClick()
                }
                doodleView?.setPen(DoodlePen.ERASER)
                doodleView?.setEditMode(false)
                doodleView?.setShape(DoodleShape.HAND_WRITE)
                // The eraser takes its size from sb_rubber, again offset by 10.
                doodleView?.setSize(10f + sb_rubber.progress)
                ll_rubber.visibility = View.VISIBLE
                qib_tab3.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            } else {
                doodleView?.setEditMode(true)
                ll_rubber.visibility = View.GONE
                qib_tab3.setColorFilter(Color.TRANSPARENT)
            }
        }
        sb_rubber.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tv_rubber_size.text = (progress + 10).toString()
                doodleView?.setSize(10f + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * On confirmation, pendingModelIndex is committed and both flags reset, because the new canvas
     * starts empty. Cancel leaves the template and the flags untouched.
     */
    private fun confirmSwitchModel(needConfirm: Boolean) {
        if (needConfirm) {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("当前有正在编辑的，是否确定切换？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction(
                    "确定",
                    QMUIDialogAction.ActionListener { dialog, _ ->
                        dialog.dismiss()
                        modelPosition = pendingModelIndex
                        painting = false
                        editing = false
                        loadModelImage()
                    }
                )
                .show()
        } else {
            loadModelImage()
        }
    }


    override fun onRedoStateChanged(isEditing: Boolean) {
        editing = isEditing
    }

    /**
     * Hides the toolbar while a finger is down and restores it on release. Checking qib_back first
     * skips the work when the visibility is already right.
     */
    override fun onTouchStateChanged(isTouching: Boolean) {
        if (isTouching) {
            if (qib_back.visibility != View.GONE) {
                setToolbarVisibility(View.GONE)
            }
        } else {
            if (qib_back.visibility != View.VISIBLE) {
                setToolbarVisibility(View.VISIBLE)
            }
        }
    }

    override fun onItemStateChanged(isPainting: Boolean) {
        painting = isPainting
    }

    /**
     * Builds the bottom-sheet picker once and then only reshows it.
     */
    private fun buildModelDialog() {
        if (modelDialog == null) {
            modelDialog = BottomSheetDialog(this, R.style.CustomDialog).apply {
                setContentView(R.layout.dialog_model)
                setDismissWithAnimation(true)
                // modelDialog!! is safe only because the click fires after the apply block has
                // assigned the field.
                qib_close.setOnClickListener { modelDialog!!.cancel() }
                modelAdapter = ModelAdapter(MascotImageList.getImageIds())
                // Tapping the already checked template does nothing. Any other tap closes the
                // sheet, and unsaved work sends the switch through confirmSwitchModel(true).
                modelAdapter?.setOnItemClickListener { _, _, position ->
                    if (modelAdapter?.getCheckedPosition() != position) {
                        modelDialog!!.cancel()
                        if (painting || editing) {
                            pendingModelIndex = position
                            confirmSwitchModel(true)
                        } else {
                            modelPosition = position
                            loadModelImage()
                        }
                    }
                }
                recycler_model.layoutManager = GridLayoutManager(this@DoodleActivity, 3)
                recycler_model.adapter = modelAdapter
                (recycler_model.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Marks the current template when the sheet is first built; loadModelImage keeps
                // the mark in step afterwards.
                modelAdapter?.setCheckedPosition(modelPosition)
            }
        }
        modelDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * 加载模板图片
     */
    private fun loadModelImage() {
        // modelAdapter is null until the picker has been opened once, so the first load skips
        // this.
        modelAdapter?.setCheckedPosition(modelPosition)
        // The no-argument CustomTarget asks Glide for the original image size. onLoadCleared is
        // empty because the bitmap is handed to the canvas and not kept here.
        Glide.with(this)
            .asBitmap()
            .load(MascotImageList.getImageIds()[modelPosition])
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    loadDoodle(bitmap)
                }
            })
    }

    /**
     * 加载绘制视图
     */
    private fun loadDoodle(bitmap: Bitmap) {
        // Clearing first leaves only one canvas in fl_doodle at a time.
        fl_doodle.removeAllViews()
        doodleView = CustomDoodleView(this, bitmap,
            object : IDoodleListener {
                override fun onSaved(doodle: IDoodle, doodleBitmap: Bitmap, callback: Runnable) {
                    println("onSaved")
                    showLoading("正在保存...")
                    // The file is written on a background thread, while loading and result UI go
                    // back to the main thread. Success closes the activity; failure keeps it open
                    // with a hint, so the drawing is not lost.
                    thread {
                        try {
                            ImageUtils.saveJpegBitmap(
                                context,
                                doodleBitmap,
                                App.getContext().savePath
                            )
                            runOnUiThread {
                                hideLoading()
                                Toast.makeText(this@DoodleActivity, "保存成功~", Toast.LENGTH_SHORT)
                                    .show()
                                finish()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            runOnUiThread {
                                hideLoading()
                                showHint(qib_back, "保存失败！")
                            }
                        }
                    }
                }

                // Every new canvas starts in edit mode with a size 10 brush, hand-written shape
                // and the current paintColor.
                override fun onReady(doodle: IDoodle) {
                    println("onReady")
                    doodleView?.setPen(DoodlePen.BRUSH)
                    doodleView?.setEditMode(true)
                    doodleView?.setShape(DoodleShape.HAND_WRITE)
                    doodleView?.setSize(10f)
                    doodleView?.setColor(DoodleColor(paintColor))
                }
            })
        // Registers this activity for the state callbacks that update painting, editing and the
        // toolbar.
        doodleView?.setListener(this)
        fl_doodle.addView(doodleView)
    }

    companion object {
        /**
         * Does nothing when context is null; otherwise it passes the template index as the
         * "position" extra that initView reads.
         */
        fun start(context: Context?, position: Int) {
            context?.startActivity<DoodleActivity>(Pair("position", position))
        }
    }
}
