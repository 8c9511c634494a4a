/*
 * Shows a four-column grid of local media of one kind and returns the items the user picks.
 * onCreate calls initViews, which reads the options and preselected items from the intent, builds
 * the adapter and checks storage permission. loadMedia then asks MediaLoader for the items. Each
 * loader callback fills the adapter and refreshes the empty view. submitSelection enforces the
 * count limits before handing the selection back to the caller.
 */
package com.zenreria.pickmedialib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.hjq.permissions.XXPermissions
import com.quexin.pickmedialib.R
import kotlinx.android.synthetic.main.activity_picker_media.*

class PickerMediaActivity : Activity() {

    private lateinit var adapter: PickerMediaAdapter
    private lateinit var title: String
    private lateinit var pickerMediaParameter: PickerMediaParameter

    private fun initViews() {
        topbar_picker_media.addLeftBackImageButton().setOnClickListener { finish() }
        topbar_picker_media.addRightTextButton("确定", R.id.picker_media_confirm).setOnClickListener { submitSelection() }

        // Falls back to a default PickerMediaParameter when the extra is missing, so type,
        // maxCount and minCount always have values.
        pickerMediaParameter = intent.getParcelableExtra("PickerMediaOptions") ?: PickerMediaParameter()
        // type 1 = images, 2 = videos, anything else = audio
        title = when (pickerMediaParameter.type) {
            1 -> {
                "图片"
            }
            2 -> {
                "视频"
            }
            else -> {
                "音频"
            }
        }
        topbar_picker_media.setTitle("选择" + title)
        val preselected: ArrayList<MediaItem>? = intent.getParcelableArrayListExtra<MediaItem>("PickerMedia")
        val adapterList = ArrayList<MediaItem>()
        // A null or empty preselected list uses the two-argument constructor, so the adapter
        // starts with nothing preselected.
        adapter = if (preselected.isNullOrEmpty()) {
            PickerMediaAdapter(adapterList, pickerMediaParameter.maxCount)
        } else {
            PickerMediaAdapter(adapterList, pickerMediaParameter.maxCount, preselected)
        }

        // The adapter calls this listener when a pick would exceed maxCount, and the unit word in
        // the toast changes only for type 1.
        adapter.setOnMaxListener {
            Toast.makeText(
                this,
                "最多" + pickerMediaParameter.maxCount + (if (pickerMediaParameter.type == 1) "张" else "个") + title, Toast.LENGTH_SHORT
            ).show()
        }
        recycler_picker_media.layoutManager = GridLayoutManager(this, 4)
        recycler_picker_media.adapter = adapter
        (recycler_picker_media.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Either permission counts as access. Otherwise the empty view offers a button that
        // requests MANAGE_EXTERNAL_STORAGE, and on success it shows a loading state and then loads
        // media.
        if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE") ||
            XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        ) {
            loadMedia()
        } else {
            empty_picker_media.show(false, "未授予访问存储权限，无法访问本地${title}！", "", "去授权") {
                PermissionUtils.requestPermissions(
                    this,
                    "是否访问存储权限，访问本地文件",
                    {
                        empty_picker_media.show(true, "正在加载...", null, null, null)
                        loadMedia()
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            }
        }
    }

    // Called after every load, and the recycler is made visible only when the adapter has items.
    private fun updateEmptyView() {
        if (adapter.itemCount > 0) {
            empty_picker_media.hide()
            recycler_picker_media.visibility = View.VISIBLE
        } else {
            empty_picker_media.show(false, "暂无${title}", null, null, null)
        }
    }

    private fun loadAudios() {
        MediaLoader.loadAudios(this) {
            adapter.setList(it)
            updateEmptyView()
        }
    }

    // Uses the same type mapping as the title, so the loaded media always matches the heading.
    private fun loadMedia() {
        when (pickerMediaParameter.type) {
            1 -> {
                loadImages()
            }
            2 -> {
                loadVideos()
            }
            else -> {
                loadAudios()
            }
        }
    }

    private fun loadImages() {
        MediaLoader.loadImages(this) {
            adapter.setList(it)
            updateEmptyView()
        }
    }

    private fun loadVideos() {
        MediaLoader.loadVideos(this) {
            adapter.setList(it)
            updateEmptyView()
        }
    }

    // An empty selection is rejected first, then a selection below minCount; for example, with
    // minCount 3 and two items picked, a toast appears and no result is set.
    private fun submitSelection() {
        if (adapter.selectedItems.isEmpty()) {
            Toast.makeText(this, "请选择" + title, Toast.LENGTH_SHORT).show()
            return
        }
        if (adapter.selectedItems.size < pickerMediaParameter.minCount) {
            Toast.makeText(
                this,
                "最少" + pickerMediaParameter.minCount + (if (pickerMediaParameter.type == 1) "张" else "个") + title,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val intent = Intent()
        // The selection goes back under the same key used for the incoming options, with result
        // code 1000, which the caller must check.
        intent.putExtra("PickerMediaOptions", adapter.selectedItems)
        setResult(1000, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker_media)
        initViews()
    }

}
