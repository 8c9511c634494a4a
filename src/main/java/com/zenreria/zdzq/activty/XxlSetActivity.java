/*
 * Shows a settings screen with two toggles on the click_sound and bg_music buttons, stored as
 * booleans under "xxlclick" and "xxlbg" in an SpHelper named "xxlset", both defaulting to true.
 * initView loads both values before wiring the buttons. Each tap flips its flag, writes it
 * straight back and redraws both icons through updateIcons, which picks the selected or normal
 * image for each flag.
 */
package com.zenreria.zdzq.activty;

import android.view.View;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.util.SpHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class XxlSetActivity extends AdActivity {
    private HashMap viewCache;
    private boolean bgEnabled;
    private boolean clickEnabled;

    public SpHelper settings;

    /**
     * The icons depend only on the two fields, so those fields must be loaded first; both buttons
     * are redrawn on every change.
     */
    private final void updateIcons() {
        QMUIAlphaImageButton clickBtn = (QMUIAlphaImageButton) findViewCached(R.id.click_sound);
        int clickIcon = clickEnabled ? R.mipmap.xxlset_sel : R.mipmap.xxlset_nor;
        clickBtn.setImageResource(clickIcon);

        QMUIAlphaImageButton bgBtn = (QMUIAlphaImageButton) findViewCached(R.id.bg_music);
        int bgIcon = !bgEnabled ? R.mipmap.xxlset_nor : R.mipmap.xxlset_sel;
        bgBtn.setImageResource(bgIcon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xxlset;
    }

    @Override
    protected void initView() {
        QMUIAlphaImageButton btnBack = (QMUIAlphaImageButton) findViewCached(R.id.back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });

        // The helper must exist before any tap, since the listeners reach it through getSettings,
        // which throws while it is null.
        settings = new SpHelper(context, "xxlset");
        bgEnabled = settings.getBoolean("xxlbg", true);
        clickEnabled = settings.getBoolean("xxlclick", true);

        QMUIAlphaImageButton clickBtn = (QMUIAlphaImageButton) findViewCached(R.id.click_sound);
        clickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The flag is flipped in memory and written straight away, so the stored value
                // follows the latest tap.
                clickEnabled = !clickEnabled;
                getSettings().putBoolean("xxlclick", clickEnabled);
                refreshIcons(XxlSetActivity.this);
            }
        });

        QMUIAlphaImageButton bgBtn = (QMUIAlphaImageButton) findViewCached(R.id.bg_music);
        bgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                bgEnabled = !bgEnabled;
                getSettings().putBoolean("xxlbg", bgEnabled);
                refreshIcons(XxlSetActivity.this);
            }
        });

        updateIcons();
    }

    /**
     * Same caching lookup as in the game screen; a null result is looked up again on the next
     * call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cached = (View) viewCache.get(id);
        if (cached == null) {
            View found = findViewById(id);
            viewCache.put(id, found);
            return found;
        }
        return cached;
    }

    public final boolean isBgEnabled() {
        return bgEnabled;
    }

    public final boolean isClickEnabled() {
        return clickEnabled;
    }

    /**
     * Throws, naming "sp", if called before initView has created the helper.
     */
    public final SpHelper getSettings() {
        SpHelper settingsRef = settings;
        if (settingsRef != null) {
            return settingsRef;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sp");
        throw null;
    }

    public final void setBgEnabled(boolean bgEnabled) {
        this.bgEnabled = bgEnabled;
    }

    public final void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public static final void refreshIcons(XxlSetActivity activity) {
        activity.updateIcons();
    }
}
