/*
 * Shows one of three sticker sets in a three-column grid, picked by the "pos" extra that start
 * puts in. A tap records the position and calls showAd. The onLayoutReady hook from the base class
 * then opens PreviewImgActivity with the sticker id at that recorded position. A banner ad is
 * placed into fl when the screen opens.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.util.StickerLists;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.Tab1Adapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity extends AdActivity {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private Tab1Adapter adapter;
    /**
     * Holds -1 until an item is tapped; onLayoutReady reads it as the adapter index.
     */
    private int selectedPos = -1;
    private void onBackClicked(View view) {
        finish();
    }
    /**
     * pos 2, 3 and 4 select the funny, cartoon and cute sets; other values give an empty grid with
     * no title.
     */
    public static void start(Context context, int pos){
        Intent intent = new Intent(context,MoreActivity.class);
        intent.putExtra("pos",pos);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }
    @Override
    protected void initView() {
        // Falls back to 2, the funny set, when the extra is missing.
        int pos = getIntent().getIntExtra("pos", 2);
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClicked);
        rv.setLayoutManager(new GridLayoutManager(activity,3));
        adapter = new Tab1Adapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The preview is opened later from onLayoutReady, not from here.
                selectedPos = position;
                showAd();
            }
        });
        switch (pos){
            case 2:
                topBar.setTitle("趣味");
                adapter.setList(StickerLists.getFunnyStickers());
                break;
            case 3:
                topBar.setTitle("卡通");
                adapter.setList(StickerLists.getCardStickers());
                break;
            case 4:
                topBar.setTitle("可爱");
                adapter.setList(StickerLists.getCuteStickers());
                break;
        }
        showAd(fl);
    }
    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // Posting defers the launch until the current callback has returned.
        rv.post(new Runnable() {
            @Override
            public void run() {
                // The item is a drawable resource id, passed on as the image to show.
                PreviewImgActivity.launcher.start(activity,adapter.getItem(selectedPos));
            }
        });
    }
}
