/*
 * Displays one drawable resource in a zoomable photo view under a top bar with a back button.
 * Callers pass the resource id as the "Picture" extra through Launcher.start, and initView reads
 * it back with the same key. Two ad containers are filled on open. Views are fetched through a
 * lazy id cache.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cc.shinichi.library.view.photoview.PhotoView;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class PreviewImgActivity extends AdActivity {
    private HashMap viewCache;
    /**
     * Default image, used when the extra is absent.
     */
    private int imageRes = R.mipmap.bqb1_ic1;
    /**
     * Single static launcher used by callers such as MoreActivity.
     */
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        // Overload taking Kotlin's default-constructor marker
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context is ignored, and nothing starts; the "Picture" key must match the one read
         * in initView.
         */
        public final void start(final Context context, final int imageRes) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PreviewImgActivity.class, new Pair[]{TuplesKt.to("Picture", Integer.valueOf(imageRes))});
            }
        }
    }

    @Override // com.zenreria.zdzq.ad.AdActivity
    protected int getLayoutId() {
        return R.layout.activity_preview_img;
    }

    @Override // com.zenreria.zdzq.ad.AdActivity
    protected void initView() {
        // Must run before the image is set below, which uses this value.
        this.imageRes = getIntent().getIntExtra("Picture", R.mipmap.bqb1_ic1);
        ((QMUITopBarLayout) getView(R.id.previewTopBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PreviewImgActivity.this.finish();
            }
        });
        ((PhotoView) getView(R.id.pv)).setImageResource(this.imageRes);
        // Fills both ad containers, fl and fl1.
        showAds((FrameLayout) getView(R.id.fl), (FrameLayout) getView(R.id.fl1));
    }

    /**
     * A null result is cached but retried on the next call, because a null hit is treated as a
     * miss.
     */
    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
