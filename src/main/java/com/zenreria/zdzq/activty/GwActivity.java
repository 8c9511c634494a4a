/*
 * Shows a two-column grid with one blank entry per player and one randomly picked position marked
 * as selected. The player count is read from the first stored GwEntity row that has this screen's
 * title. A numeric dialog can replace the count. Confirming writes the count back to every
 * matching row and then rebuilds the grid. The grid uses one reused list, and every rebuild picks
 * the marked position again. Views come through a lazy id cache.
 */
package com.zenreria.zdzq.activty;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.GwAdapter;
import com.zenreria.zdzq.entity.GwEntity;
import com.zenreria.zdzq.entity.TimuEntity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.litepal.LitePal;

public final class GwActivity extends AdActivity {
    /**
     * Created on first use; maps view ids to views so repeated getView calls skip findViewById.
     */
    private HashMap viewCache;

    private GwAdapter adapter = new GwAdapter();
    /**
     * Grid size and random bound; it must be positive whenever populateList runs.
     */
    private int playerCount;
    /**
     * The same list instance is cleared, refilled and handed to the adapter on every refresh.
     */
    private ArrayList<TimuEntity> timuList = new ArrayList<>();

    /**
     * Static entry point so the dialog listeners can rebuild the grid.
     */
    public static final void refresh(GwActivity activity) {
        activity.populateList();
    }

    /**
     * For example, with playerCount 4 it adds four empty entries and marks one of positions 0 to
     * 3.
     */
    private final void populateList() {
        // Clearing first stops entries piling up across refreshes, because the adapter holds this
        // same list.
        this.timuList.clear();
        for (int i = 0; i < this.playerCount; i++) {
            timuList.add(new TimuEntity());
        }
        this.adapter.setNewInstance(this.timuList);
        // Random.nextInt rejects a bound of zero or less, so a stored count of 0 would throw here.
        this.adapter.setSelectedPosition(new Random().nextInt(this.playerCount));
        // A full rebind is needed because the marked position can move to any cell.
        this.adapter.notifyDataSetChanged();
    }

    @Override // com.zenreria.zdzq.ad.AdActivity
    protected int getLayoutId() {
        return R.layout.activity_gw;
    }

    @Override // com.zenreria.zdzq.ad.AdActivity
    protected void initView() {
        // The matching row must already exist; its number sets the initial grid size.
        playerCount = LitePal.where("title = ?", "国王游戏").findFirst(GwEntity.class).getNum();
        ((QMUITopBarLayout) getView(R.id.topBar)).setTitle("国王游戏");
        ((QMUIAlphaImageButton) getView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GwActivity.this.finish();
            }
        });
        ((QMUIAlphaImageButton) getView(R.id.reset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Declared final so the confirm listener can read this builder's edit text.
                final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(GwActivity.this);
                builder.setTitle("国王游戏");
                builder.setPlaceholder("在此输入游戏人数");
                builder.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Cancel only closes the dialog. Confirm validates the input and closes the dialog
                // only on success.
                builder.addAction("取消", DismissListener.INSTANCE).addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public final void onClick(QMUIDialog dialog, int which) {
                        CharSequence text = builder.getEditText().getText();
                        Intrinsics.checkNotNullExpressionValue(text, "builder.getEditText().getText()");
                        // Empty, non-numeric or out-of-int-range text gives null, e.g. "" → null
                        // and "6" → 6.
                        Integer num = StringsKt.toIntOrNull(text.toString());
                        // Zero and negative numbers fall through to the toast, and the dialog
                        // stays open.
                        if (num != null && num > 0) {
                            GwEntity gw = new GwEntity();
                            gw.setNum(num);
                            // Persists the count so the next initView starts with it.
                            gw.updateAll("title = ?", "国王游戏");
                            GwActivity.this.setPlayerCount(gw.getNum());
                            GwActivity.refresh(GwActivity.this);
                            dialog.dismiss();
                            return;
                        }
                        // The dialog is left open so the user can correct the input.
                        Toast.makeText(GwActivity.this.getApplicationContext(), "请填入游戏人数", Toast.LENGTH_SHORT).show();
                    }
                }).show();
                // Runs as soon as the dialog is shown, before any answer, so the grid is
                // re-randomized with the old count.
                GwActivity.refresh(GwActivity.this);
            }
        });
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(this.adapter);
        // Item taps on the grid are ignored.
        this.adapter.setListener(NoOpItemListener.INSTANCE);
        // The first fill happens only after the adapter is attached.
        populateList();
    }

    /**
     * A null result is cached but treated as a miss, so the lookup is retried on the next call.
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

    public final void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }
}
