/*
 * Shows a two-column grid of placeholder items, one per participant, with one item picked at
 * random, under the title 趣味解压. The participant count is read at setup from the stored GwEntity
 * row titled 国王游戏. The reset button opens a numeric input dialog, and a confirmed positive value
 * is written back to those rows, stored in itemCount and used to rebuild the grid. resetItems is
 * the one place that turns itemCount into adapter content, and findCachedView memoizes view
 * lookups until onDestroyView clears them.
 */
package com.zenreria.zdzq.fragment;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.ad.AdFragment;
import com.zenreria.zdzq.adapter.GwAdapter;
import com.zenreria.zdzq.entity.GwEntity;
import com.zenreria.zdzq.entity.TimuEntity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import kotlin.text.StringsKt;

import org.litepal.LitePal;

//趣味解压
public final class Tab3hwFragment extends AdFragment {
    private GwAdapter adapter = new GwAdapter();
    private ArrayList<TimuEntity> items = new ArrayList<>();
    private int itemCount;

    /**
     * Rebuilds the list in place with itemCount fresh entries and hands it to the adapter; for
     * itemCount 5 the grid gets 5 items and a selected position drawn from 0 to 4. Random.nextInt
     * requires a positive bound, so a stored count of zero or less makes it throw.
     */
    private void resetItems() {
        items.clear();
        for(int index = 0; index < itemCount; ++index) {
            items.add(new TimuEntity());
        }

        adapter.setNewInstance(items);
        //随机选中其中一项
        adapter.setSelectedPosition(new Random().nextInt(itemCount));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gw;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be loaded before resetItems runs at the end of this method, which sizes the grid
        // from it.
        this.itemCount = LitePal.where("title = ?","国王游戏")
                .findFirst(GwEntity.class).getNum();
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("趣味解压");
        ((QMUIAlphaImageButton)this.findCachedView(R.id.reset)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(Tab3hwFragment.getHostActivity(Tab3hwFragment.this));
                builder
                        .setTitle("趣味解压")
                        .setPlaceholder("在此输入解压人数")
                        .setInputType(InputType.TYPE_CLASS_NUMBER)
                        .addAction("取消", CancelClickListener.INSTANCE)
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public final void onClick(QMUIDialog dialog, int index) {

                                CharSequence text = builder.getEditText().getText();

                                // Empty or non-numeric input gives null and "0" gives 0; both fall
                                // to the toast, and the dialog stays open because it is dismissed
                                // only on the valid branch.
                                Integer num = StringsKt.toIntOrNull(text.toString());
                                if(num != null && num > 0){


                                    GwEntity gw = new GwEntity();
                                    gw.setNum(num);
                                    // Writes the count into every stored row titled 国王游戏, so the
                                    // next initView reads the same value.
                                    gw.updateAll("title = ?", "国王游戏");

                                    itemCount = gw.getNum();

                                    refreshItems(Tab3hwFragment.this );

                                    dialog.dismiss();
                                }else{

                                    Toast.makeText(getHostActivity(Tab3hwFragment.this), "请填入解压人数", Toast.LENGTH_SHORT).show();
                                }

                            }
                        })
                        .show();

                // Runs as soon as the dialog is shown, before any input, so the grid is reshuffled
                // with the current count even if the dialog is then cancelled.
                refreshItems(Tab3hwFragment.this );

            }
        });
        RecyclerView rv = (RecyclerView)this.findCachedView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        rv.setAdapter(adapter);
        this.adapter.setListener(ItemClickListener.INSTANCE);
        this.resetItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so lookups after the view is re-created do not return views from the
        // destroyed hierarchy.
        this.clearViewCache();
    }

  
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

  
    /**
     * Looks up each id once from the root view and caches the result; with no root view yet it
     * returns null without caching, so a later call can still find the view.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache.get(Integer.valueOf(id))) == null) {
            if ((view = this.getView()) == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private HashMap viewCache;

    public  void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public static final FragmentActivity getHostActivity(Tab3hwFragment fragment){
        return fragment.activity;
    }

    public static final void refreshItems(Tab3hwFragment fragment){
        fragment.resetItems();

    }

}
