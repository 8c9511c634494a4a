/*
 * Demo screen whose four buttons each launch the media picker with a different request: one image,
 * up to 9 images, up to 9 videos or up to 9 audio files, tagged with request codes 1 to 4. The
 * launcher is registered in onAttach and reached by the click handlers through the pickerLauncher
 * field. Each loaded result is turned into a short text chosen by its type and shown as a tip
 * anchored to the top bar. Views are found through a cache that onDestroyView empties.
 */
package com.zenreria.zdzq.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.pickmedialib.PickerMediaContract;
import com.zenreria.pickmedialib.PickerMediaParameter;
import com.zenreria.pickmedialib.MediaListHolder;
import com.zenreria.zdzq.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {

  private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_test;
  }

  @Override
  protected void init() {
  }

  @Override
  protected void initView() {
    ((QMUITopBarLayout)this.findCachedView(R.id.topbar)).setTitle(R.string.app_name);
    ((Button)this.findCachedView(R.id.btn_pick_image)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        // While no launcher is registered, the click does nothing.
        ActivityResultLauncher launcher = pickerLauncher;
        if(launcher != null) {
          // Unlike the other three buttons, no max count is set for this request.
          PickerMediaParameter parameter = new PickerMediaParameter();
          parameter.selectImage();
          parameter.setRequestCode(1);
          launcher.launch(parameter);
        }
      }
    });
    ((Button)this.findCachedView(R.id.btn_pick_images)).setOnClickListener(new View.OnClickListener() {
      
      public final void onClick(View view) {
        ActivityResultLauncher launcher = pickerLauncher;
        if(launcher != null) {
          PickerMediaParameter parameter = new PickerMediaParameter();
          parameter.selectImage();
          parameter.setMaxCount(9);
          parameter.setRequestCode(2);
          launcher.launch(parameter);
        }
      }
    });
    ((Button)this.findCachedView(R.id.btn_pick_video)).setOnClickListener(new View.OnClickListener() {
      
      public final void onClick(View view) {
        ActivityResultLauncher launcher = pickerLauncher;
        if(launcher != null) {
          PickerMediaParameter parameter = new PickerMediaParameter();
          parameter.selectVideo();
          parameter.setMaxCount(9);
          parameter.setRequestCode(3);
          launcher.launch(parameter);
        }
      }
    });
    ((Button)this.findCachedView(R.id.btn_pick_audio)).setOnClickListener(new View.OnClickListener() {
      
      public final void onClick(View view) {
        ActivityResultLauncher launcher = pickerLauncher;
        if(launcher != null) {
          PickerMediaParameter parameter = new PickerMediaParameter();
          parameter.selectAudio();
          parameter.setMaxCount(9);
          parameter.setRequestCode(4);
          launcher.launch(parameter);
        }
      }
    });
  }

  public void clearViewCache() {
    if(this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  /**
   * Memoizes findViewById results from the root view per id; while there is no root view it
   * returns null and caches nothing, so the lookup is retried later.
   */
  public View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view;
    if((view = (View)this.viewCache.get(Integer.valueOf(id))) == null) {
      View root;
      if((root = this.getView()) == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  private HashMap viewCache;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Registered in onAttach because AndroidX requires registerForActivityResult to be called
    // before the fragment is created; the callback then runs for each picker result.
    this.pickerLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<MediaListHolder>() {
      public final void onActivityResult(MediaListHolder result) {
        String text;
        TestFragment fragment;
        QMUITopBarLayout layout;
        int type;
        // Results that are not loaded are dropped without showing any tip.
        if(!result.isLoaded()) {
         return;
}

        // Type 1 shows the path of the first item, so that case expects at least one item; types 2
        // to 4 show the count, so three videos give 选择了3个视频; any other type returns without a tip.
        switch(type = result.getType()) {
        case 1:
         fragment = TestFragment.this;
         layout = (QMUITopBarLayout)fragment.findCachedView(R.id.topbar);
         text = result.getItems().get(0).getPath();
         break;
        case 2:
          fragment = TestFragment.this;
          layout = (QMUITopBarLayout)fragment.findCachedView(R.id.topbar);
          text = "选择了" + result.getItems().size() + "张图片";
          break;
        case 3:
          fragment = TestFragment.this;
          layout = (QMUITopBarLayout)fragment.findCachedView(R.id.topbar);
          text = "选择了" + result.getItems().size() + "个视频";
          break;
        case 4:
          fragment = TestFragment.this;
          layout = (QMUITopBarLayout)fragment.findCachedView(R.id.topbar);
          text = "选择了" + result.getItems().size() + "个音频";
          break;
        default:
          return;
        }

        TestFragment.showSelection(fragment, layout, text);
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  /**
   * Forwards the anchor view and text to the inherited showTip.
   */
  public static final void showSelection(TestFragment fragment,  View view,  String text){

    fragment.showTip(view,text);
  }

  public static final ActivityResultLauncher getPickerLauncher(TestFragment fragment){
    return fragment.pickerLauncher;
  }
}
