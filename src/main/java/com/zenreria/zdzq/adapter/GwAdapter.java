/*
 * Binds TimuEntity items to cards that flip when tapped and step through three states held in each
 * item's islocat. A tap first passes the item's position to the listener and then runs a
 * one-second rotation. When the rotation ends, the item moves from state 0 to 1 or from 1 to 2,
 * and its row is redrawn. A card shows its number only in state 1, and state 2 is final. The
 * listener must be set before any tap. selectedPosition picks which state-1 card gets the
 * highlighted image.
 */
package com.zenreria.zdzq.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.entity.TimuEntity;

public class GwAdapter extends BaseQuickAdapter<TimuEntity, BaseViewHolder> {
    private WdAdapter.OnItemClickListener listener;

    public GwAdapter() {
        super(R.layout.item_gw);
    }
    /**
     * Starts at 0, so the first card counts as selected until setSelectedPosition is called.
     * Setting it does not redraw anything.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, TimuEntity item) {

        // The text is the item's index in the list, for example "3" for the fourth card.
        helper.setText(R.id.tv,getItemPosition(item)+"");
        switch (item.getIslocat()) {
            case 0:
                helper.setImageResource(R.id.bg,R.mipmap.gw_ic1);
                helper.setVisible(R.id.tv,false);
                break;
            case 1:
                // A state-1 item at position 3 with selectedPosition 3 shows gw_ic3 and no number.
                // At any other position it shows gw_ic2 with the number.
                helper.setImageResource(R.id.bg,getItemPosition(item)==selectedPosition?R.mipmap.gw_ic3:R.mipmap.gw_ic2);
                helper.setVisible(R.id.tv,getItemPosition(item)!=selectedPosition);
                break;
            case 2:
                helper.setImageResource(R.id.bg,R.mipmap.gw_ic1);
                helper.setVisible(R.id.tv,false);
                break;
        }
        //执行翻转的图片
        ImageView img = helper.getView(R.id.bg);
        //通过设置rotationY属性让图片翻转180度
        final ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotationY", 0f, 180f);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        //加个动画监听器
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // notifyItemChanged reruns convert, which draws the new state. Without it the card
                // would keep its old image after the flip.
                if (item.getIslocat()!=2) {
                    item.setIslocat(item.getIslocat() + 1);
                    notifyItemChanged(getItemPosition(item));
                }
            }
        });
        //添加点击事件
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(getItemPosition(item));
                //启动动画
                 animator.start();
            }
        });
    }
    public void setListener(WdAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
