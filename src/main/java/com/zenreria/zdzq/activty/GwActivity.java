package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.R$id;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.GwAdapter;
import com.zenreria.zdzq.entity.GwEntity;
import com.zenreria.zdzq.entity.TimuEntity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

import f.e0.d.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.litepal.LitePal;

public final class GwActivity extends AdActivity {
    private HashMap viewCache;

    private GwAdapter adapter = new GwAdapter();
    private int playerCount;
    private ArrayList<TimuEntity> timuList = new ArrayList<>();

    public static final void refresh(GwActivity activity) {
        activity.populateList();
    }

    private final void populateList() {
        this.timuList.clear();
        int count = this.playerCount;
        for (int i = 0; i < count; i++) {
            timuList.add(new TimuEntity(0, null, null, 0, 15, null));
        }
        this.adapter.O(this.timuList);
        this.adapter.setSelectedPosition(new Random().nextInt(this.playerCount));
        this.adapter.notifyDataSetChanged();
    }

    @Override // com.zenreria.zdzq.ad.AdActivity
    protected int getLayoutId() {
        return R.layout.activity_gw;
    }

    @Override // com.zenreria.zdzq.ad.AdActivity
    protected void initView() {
        playerCount = LitePal.where("title = ?", "国王游戏").findFirst(GwEntity.class).getNum();
        ((QMUITopBarLayout) getView(R$id.topBar)).n("国王游戏");
        ((QMUIAlphaImageButton) getView(R$id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GwActivity.this.finish();
            }
        });
        ((QMUIAlphaImageButton) getView(R$id.reset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final QMUIDialog.a builder = new QMUIDialog.a(GwActivity.this);
                builder.v("国王游戏");
                builder.G("在此输入游戏人数");
                builder.F(2);
                ((QMUIDialog.a) builder.c("取消", DismissListener.INSTANCE)).c("确定", new b.b_2() {
                    @Override
                    public final void a(QMUIDialog dialog, int which) {
                        CharSequence text = builder.E().getText();
                        j.d(text, "builder.getEditText().getText()");
                        if (text != null && text.length() > 0) {
                            GwEntity gw = new GwEntity(0, null, 3, null);
                            gw.setNum(Integer.parseInt(text.toString()));
                            gw.updateAll("title = ?", "国王游戏");
                            GwActivity.this.setPlayerCount(gw.getNum());
                            GwActivity.refresh(GwActivity.this);
                            dialog.dismiss();
                            return;
                        }
                        Toast.makeText(GwActivity.this.getApplicationContext(), "请填入游戏人数", 0).show();
                    }
                }).w();
                GwActivity.refresh(GwActivity.this);
            }
        });
        RecyclerView rv = (RecyclerView) getView(R$id.rv);
        j.d(rv, "rv");
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        RecyclerView rv2 = (RecyclerView) getView(R$id.rv);
        j.d(rv2, "rv");
        rv2.setAdapter(this.adapter);
        this.adapter.setListener(NoOpItemListener.INSTANCE);
        populateList();
    }

    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View as = (View) this.viewCache.get(id);
        if (as == null) {
            as = findViewById(id);
            this.viewCache.put(id, as);
        }
        return as;
    }

    public final void setPlayerCount(int i) {
        this.playerCount = i;
    }
}
