/*
 * Binds ZhutiContent items to cards that hide their content until flipped and step through three
 * states stored in islocat. A tap passes the position to the listener and then runs a one-second
 * flip. When the flip ends, the item moves from state 0 to 1 or from 1 to 2, and its row is
 * redrawn. The content text is visible only in state 1, and state 2 stays as it is on later taps.
 * The listener must be set before the first tap. GwAdapter also uses this class's listener
 * interface.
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
import com.zenreria.zdzq.entity.ZhutiContent;

public class WdAdapter extends BaseQuickAdapter<ZhutiContent, BaseViewHolder> {
    private OnItemClickListener listener;
    public WdAdapter() {
        super(R.layout.item_sswd);
    }
    @Override
    protected void convert(BaseViewHolder helper, ZhutiContent item) {

        helper.setText(R.id.tv,item.getContent());
        // State 0 shows fp_wfp, state 1 shows fp_jg with the content, and state 2 shows fp_yfk.
        // Any other value leaves the image and visibility as they were last set on the reused
        // view.
        switch (item.getIslocat()) {
            case 0:
                helper.setImageResource(R.id.bg,R.mipmap.fp_wfp);
                helper.setVisible(R.id.tv,false);
                break;
            case 1:
                helper.setImageResource(R.id.bg,R.mipmap.fp_jg);
                helper.setVisible(R.id.tv,true);
                break;
            case 2:
                helper.setImageResource(R.id.bg,R.mipmap.fp_yfk);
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
                if (item.getIslocat()!=2){
                    item.setIslocat(item.getIslocat()+1);
                    // Rebinding through notifyItemChanged is what swaps in the next state's image
                    // and text visibility.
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
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the tapped item's index, found through getItemPosition.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
