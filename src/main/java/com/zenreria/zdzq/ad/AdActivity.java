package com.zenreria.zdzq.ad;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds ButterKnife, runs initView(). Ads are not rebuilt
 * here: the interstitial stand-in shows none and goes straight on to onLayoutReady(), and the
 * banner stand-ins leave their containers empty.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected AdActivity context, activity, baseActivity;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity = baseActivity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    /** Called once the interstitial (none here) is done. */
    protected void onLayoutReady() {
    }

    protected void showAd() {
        onLayoutReady();
    }

    protected void showAd(FrameLayout container) {
    }

    protected void showAds(FrameLayout container, FrameLayout container1) {
    }

    protected void setAdContainers(FrameLayout container, FrameLayout container1) {
    }

    protected void showTip(View view, String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showHint(View view, String text) {
        showTip(view, text);
    }

    protected void showLoading(String text) {
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text).create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) loading.dismiss();
    }
}
