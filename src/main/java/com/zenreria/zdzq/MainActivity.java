/*
 * Home screen on the AdActivity base. initView wires each button either to start another screen,
 * passing it a number, or to swap a fragment into fl_container.
 */
package com.zenreria.zdzq;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.activty.DoodleActivity;
import com.zenreria.zdzq.activty.GwActivity;
import com.zenreria.zdzq.activty.MoreActivity;
import com.zenreria.zdzq.activty.XXlActivity;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.fragment.Tab3hwFragment;
import com.zenreria.zdzq.fragment.TestFragment;

/** Home screen: one button per screen; it hosts the two fragments. */
public class MainActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_doodle).setOnClickListener(v -> DoodleActivity.Companion.start(this, 0));
        findViewById(R.id.btn_gw).setOnClickListener(v -> startActivity(new Intent(this, GwActivity.class)));
        // These three buttons share MoreActivity and differ only in the number passed.
        findViewById(R.id.btn_funny).setOnClickListener(v -> MoreActivity.start(this, 2));
        findViewById(R.id.btn_cartoon).setOnClickListener(v -> MoreActivity.start(this, 3));
        findViewById(R.id.btn_cute).setOnClickListener(v -> MoreActivity.start(this, 4));
        findViewById(R.id.btn_xxl).setOnClickListener(v -> XXlActivity.companion.launch(this, 4));
        findViewById(R.id.btn_relax).setOnClickListener(v -> show(new Tab3hwFragment()));
        findViewById(R.id.btn_media).setOnClickListener(v -> show(new TestFragment()));
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment is shown there, so one fragment is visible at a time.
        // commit runs later on the main thread, which is why the tests idle the looper after a
        // click.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }
}
