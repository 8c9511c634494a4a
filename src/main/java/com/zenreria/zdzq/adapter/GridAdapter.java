/*
 * Shows a two-dimensional Integer grid as a flat RecyclerView list, one cell per item, and reports
 * taps as a row and a column. Positions map to cells in row-major order. The grid therefore needs
 * at least one row, and every row must be as long as the first. Each view holder shares the grid
 * and the click callback, and reads the column count from the grid both when it binds and when it
 * is tapped.
 */
package com.zenreria.zdzq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

public final class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    private Integer[][] grid;
    private Function2<Integer, Integer, Unit> onClick;

    public GridAdapter(Integer[][] grid, Function2<Integer, Integer, Unit> onClick) {
        this.grid = grid;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 按行优先把位置换算成行、列
        holder.bind(grid[position / grid[0].length][position % grid[0].length], position);
    }

    @Override
    public int getItemCount() {
        // Counts every element across all rows, so 3 rows of 4 give 12 items.
        return ArraysKt.flatten(grid).size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv1);
        }

        /**
         * Sets the number as text and installs a new click listener on every bind, so a reused
         * holder reports its current cell. With 4 columns, position 6 reports row 1, column 2.
         */
        public final void bind(int number, int position) {
            textView.setText(number + "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int row = position / grid[0].length;
                    int col = position % grid[0].length;
                    onClick.invoke(row, col);
                }
            });
        }

    }
}
