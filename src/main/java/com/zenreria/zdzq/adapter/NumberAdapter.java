/*
 * Displays an int grid as a flat RecyclerView list of number tiles and reports taps as a row and a
 * column. Positions are read in row-major order against the first row's length, so the grid needs
 * at least one row and every row must be that long. Cells holding 0 show as blank tiles with no
 * background. The constructor, the setter and the callbacks throw on null arguments through
 * Kotlin's null checks.
 */
package com.zenreria.zdzq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.Sdk27PropertiesKt;

public final class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberViewHolder> {
    private int[][] grid;
    private final Function2<Integer, Integer, Unit> onClick;

    public NumberAdapter(int[][] gridData, Function2<? super Integer, ? super Integer, Unit> onClick) {
        Intrinsics.checkNotNullParameter(gridData, "gridData");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        grid = gridData;
        this.onClick = (Function2<Integer, Integer, Unit>) onClick;
    }

    @Override
    public NumberAdapter.NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new NumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // With 4 columns, position 9 gives row 2, column 1.
        int row = position / grid[0].length;
        int col = position % grid[0].length;
        holder.bind(grid[row][col], row, col);
    }

    /**
     * Replaces the grid without notifying the RecyclerView. The caller must refresh the adapter
     * afterwards, or the new values and size will not appear.
     */
    public final void setGrid(int[][] mgridData) {
        Intrinsics.checkNotNullParameter(mgridData, "mgridData");
        grid = mgridData;
    }

    @Override
    public int getItemCount() {
        // A 3 by 4 grid gives 12 items.
        return grid.length * grid[0].length;
    }

    public final class NumberViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public NumberViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.tv1);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv1)");
            this.textView = (TextView) view;
        }

        /**
         * The adapter passes in row and col, so the click listener reports the cell without
         * recomputing it. The listener is replaced on each bind because holders are reused.
         */
        public final void bind(int number, int row, int col) {
            // 0 表示空格，不显示数字和背景
            if (number == 0) {
                textView.setText("");
                // Clearing the background stops a reused holder that last showed a number from
                // keeping its tile image.
                textView.setBackground(null);

            } else {
                textView.setText(String.valueOf(number));
                Sdk27PropertiesKt.setBackgroundResource(textView, R.mipmap.xxl_itembg);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onClick.invoke(row, col);
                }
            });
        }
    }
}
