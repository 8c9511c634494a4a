package com.zenreria.zdzq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;

import f.e0.c.p;
import f.e0.d.j;
import f.w;

public final class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberViewHolder> {
    private int[][] grid;
    private final p<Integer, Integer, w> onClick;

    public NumberAdapter(int[][] gridData, p<? super Integer, ? super Integer, w> onClick) {
        j.e(gridData, "gridData");
        j.e(onClick, "onClick");
        grid = gridData;
        this.onClick = (p<Integer, Integer, w>) onClick;
    }

    @Override
    public NumberAdapter.NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, parent, false);
        j.d(view, "view");
        return new NumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        j.e(holder, "holder");
        int row = position / grid[0].length;
        int col = position % grid[0].length;
        holder.bind(grid[row][col], row, col);
    }

    public final void setGrid(int[][] mgridData) {
        j.e(mgridData, "mgridData");
        grid = mgridData;
    }

    @Override
    public int getItemCount() {
        return grid.length * grid[0].length;
    }

    public final class NumberViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public NumberViewHolder(View itemView) {
            super(itemView);
            j.e(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.tv1);
            j.d(findViewById, "itemView.findViewById(R.id.tv1)");
            this.textView = (TextView) findViewById;
        }

        public final void bind(int number, int row, int col) {
            // 0 表示空格，不显示数字和背景
            if (number == 0) {
                textView.setText("");
                textView.setBackground(null);

            } else {
                TextView textView2 = this.textView;
                textView2.setText(String.valueOf(number));
                org.jetbrains.anko.b.a(textView2, R.mipmap.xxl_itembg);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onClick.invoke(row, col);
                }
            });
        }
    }
}
