// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): OnItemClickListener.
package com.chad.library.adapter.base.d;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface d_2 {
    void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
