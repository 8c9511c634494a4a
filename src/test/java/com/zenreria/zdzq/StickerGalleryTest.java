/*
 * Robolectric tests for the sticker galleries and the image preview. The first test opens
 * MoreActivity for positions 2 to 4 from the intent that MoreActivity.start records. It matches
 * the title, the adapter's data and the shown drawables against the StickerLists list for that
 * position, then taps an item and checks the preview intent. The second test opens
 * PreviewImgActivity directly and closes it with its back button.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.activty.MoreActivity;
import com.zenreria.zdzq.activty.PreviewImgActivity;
import com.zenreria.zdzq.util.StickerLists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerGalleryTest {

    /** Each gallery: its title, StickerLists' images, and a tap previews the tapped image. */
    @Test
    public void galleriesListAndPreviewStickers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = {"趣味", "卡通", "可爱"};
        List<List<Integer>> lists = Arrays.asList(StickerLists.getFunnyStickers(),
                StickerLists.getCardStickers(), StickerLists.getCuteStickers());
        // The fixed sizes check the lists themselves, so a change to StickerLists fails here even
        // though the adapter is compared with the same list.
        int[] sizes = {43, 24, 40};
        for (int k = 0; k < 3; k++) {
            MoreActivity.start(main, k + 2);
            Intent intent = shadowOf(main).getNextStartedActivity();
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
            QMUITopBarLayout bar = more.findViewById(R.id.topbar);
            assertEquals(titles[k], bar.getTitleView().getText().toString());
            RecyclerView rv = more.findViewById(R.id.rv);
            assertEquals(sizes[k], lists.get(k).size());
            assertEquals(lists.get(k), new ArrayList<>(((com.zenreria.zdzq.adapter.Tab1Adapter) rv.getAdapter()).getData()));
            // Only the items laid out on the default screen are checked. Child index i is taken as
            // adapter position i because the list has not been scrolled.
            for (int i = 0; i < rv.getChildCount(); i++) {
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                ImageView iv = h.itemView.findViewById(R.id.iv1);
                assertEquals((int) lists.get(k).get(i), shadowOf(iv.getDrawable()).getCreatedFromResId());
            }
            // Position 3 must be laid out, and the preview intent carries the tapped item's
            // resource ID under "Picture".
            rv.findViewHolderForAdapterPosition(3).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent preview = shadowOf(more).getNextStartedActivity();
            assertEquals(PreviewImgActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals((int) lists.get(k).get(3), preview.getIntExtra("Picture", -1));
        }
    }

    /** Preview: the PhotoView shows the given image and the top bar's back button closes it. */
    @Test
    public void previewShowsImageAndBackCloses() {
        // The sixth cute sticker is passed straight in an intent, without going through a gallery.
        int picture = StickerLists.getCuteStickers().get(5);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PreviewImgActivity.class)
                .putExtra("Picture", picture);
        PreviewImgActivity activity = Robolectric.buildActivity(PreviewImgActivity.class, intent).setup().get();
        ImageView pv = activity.findViewById(R.id.pv);
        assertEquals(picture, shadowOf(pv.getDrawable()).getCreatedFromResId());
        assertFalse(activity.isFinishing());
        List<ImageButton> buttons = CardGameTest.find(activity.findViewById(R.id.previewTopBar), ImageButton.class, new ArrayList<>());
        // The preview's top bar must hold exactly one ImageButton, and clicking it finishes the
        // activity.
        assertEquals(1, buttons.size());
        buttons.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
