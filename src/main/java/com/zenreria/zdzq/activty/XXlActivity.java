/*
 * Runs a pair-matching tile game on a square board whose side comes from the "position" extra,
 * with 4 as the default. initView deals the board with generateGrid and hands the array to a
 * NumberAdapter in a grid RecyclerView. Taps on non-empty cells go through CellClick to
 * handleCellClick, which keeps one pending selection and clears two equal tiles only when hasPath
 * finds a route with at most two turns. The settings and refresh buttons record a choice in
 * pendingAction and call showAd, and a runnable posted from onLayoutReady later carries that
 * choice out.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cxfporlr.utnuxrn.usra.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.NumberAdapter;
import com.zenreria.zdzq.util.EventTracker;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public final class XXlActivity extends AdActivity {
    private HashMap viewCache;

    // 深度优先搜索两格之间是否存在只经过空格、至多转 maxTurns 次弯的通路
    private boolean hasPath(int startRow, int startCol, int targetRow, int targetCol, int[][] grid, int startDirection, int maxTurns) {
        // Any limit above two is refused outright, so the search only ever allows zero, one or two
        // bends.
        if (maxTurns > 2) {
            return false;
        }

        int rows = grid.length;
        int cols = grid[0].length;

        // A direction's index is its position in this list (0 right, 1 left, 2 down, 3 up), and
        // turns[r][c][dir] and the stack's third value both use these indices.
        Iterable<Pair<Integer,Integer>> dirs = CollectionsKt.listOf(
                new Pair<>(0, 1),
                new Pair<>(0, -1),
                new Pair<>(1, 0),
                new Pair<>(-1, 0)
        );

        // 每格每个进入方向已找到的最少转弯数
        int[][][] turns = new int[rows][cols][4];
        // Starting every entry at maxTurns + 1 lets the later check newTurn < turns[...] also
        // enforce the limit: with maxTurns 2 the start value is 3, so a step that would make a
        // third bend is never pushed.
        for (int idx = 0; idx < rows; idx++) {
            for (int[] t : turns[idx]) Arrays.fill(t, maxTurns + 1);
        }

        // A LIFO stack gives depth-first order. A cell is pushed again whenever it is reached in
        // the same direction with fewer turns, so a route first found with too many bends can
        // still be improved later.
        ArrayDeque<Triple<Integer,Integer,Integer>> stack = new ArrayDeque<>();
        stack.push(new Triple<Integer,Integer,Integer>(startRow, startCol, startDirection));

        while (!stack.isEmpty()) {
            Triple<Integer,Integer,Integer> cur = stack.pop();
            int r0 = cur.getFirst();
            int c0 = cur.getSecond();
            int dir = cur.getThird();
            // The start entry has direction -1 and no turn record, so it counts as 0 turns and its
            // first step in any direction costs nothing.
            int turn = dir < 0 ? 0 : turns[r0][c0][dir];

            // The target is tested on pop, so a start equal to the target returns true at once;
            // handleCellClick handles a repeated cell before calling this.
            if (r0 == targetRow && c0 == targetCol) {
                return true;
            }

            int dirIdx = 0;
            for (Pair<Integer,Integer> d : dirs) {
                int dr = d.getFirst();
                int dc = d.getSecond();
                int nr = r0 + dr;
                int nc = c0 + dc;

                // Neighbours outside the board are skipped, so a route cannot pass around the
                // outer edge.
                if (nr >= 0 && rows > nr && nc >= 0 && cols > nc) {
                    // 不允许从非零、非终点格子穿过
                    int newTurn = dir >= 0 && dir != dirIdx ? turn + 1 : turn;
                    if ((grid[nr][nc] == 0 || (nr == targetRow && nc == targetCol)) && newTurn < turns[nr][nc][dirIdx]) {
                        turns[nr][nc][dirIdx] = newTurn;
                        stack.push(new Triple<Integer,Integer,Integer>(nr, nc, dirIdx));
                    }
                }
                dirIdx++;
            }
        }

        // The stack is exhausted without reaching the target, so no route exists within the turn
        // limit.
        return false;
    }

    /**
     * Tile values by [row][column], where 0 is an empty cell. generateGrid replaces this array, so
     * the adapter must be handed the new one after a redeal.
     */
    private int[][] gridData;
    private NumberAdapter adapter;
    /**
     * The first tapped cell as (row, col), or null when nothing is selected.
     */
    private Pair<Integer,Integer> selectedCell;
    /**
     * Rises by 2 per match; when it equals rows * columns the board is cleared.
     */
    private int matchedCount;
    // 行列基准为方块盘大小（列=行=position）
    private int rows = 4;
    private int columns = 4;

    // 随机生成方块盘，0 表示此方块消失
    private void generateGrid() {
        // Seeded from the clock, so each deal differs.
        Random random = new Random(System.currentTimeMillis());
        // An odd cell count cannot be split into pairs; for a 3 × 3 board this throws, and
        // initView does not catch it.
        if ((columns * rows) % 2 != 0) {
            throw new IllegalArgumentException("Grid size must be even to allow even distribution of pairs.");
        }

        // A fresh array is built and the counters are reset, so a redeal starts from an empty
        // board with no selection.
        int[][] newGrid = new int[rows][];
        for (int line = 0; line < rows; line++) {
            newGrid[line] = new int[columns];
            for (int column = 0; column < columns; column++) {
                newGrid[line][column] = 0;
            }
        }
        gridData = newGrid;
        matchedCount = 0;
        selectedCell = null;

        // Tile values run from 1 to rows, and each value gets columns / 2 pairs. Example for 4 ×
        // 4: values 1 to 4 with 2 pairs each fill all 16 cells, so several pairs share a value and
        // any two equal tiles may be matched.
        if (1 <= rows) {
            int number = 1;
            do {
                int pairsNeeded = columns / 2;
                for (int placed = 0; placed < pairsNeeded; placed++) {
                    boolean found = false;
                    // Two random cells are drawn again and again until they are distinct and both
                    // empty.
                    while (!found) {
                        int r1 = random.nextInt(rows);
                        int c1 = random.nextInt(columns);
                        int r2 = random.nextInt(rows);
                        int c2 = random.nextInt(columns);
                        if (r1 != r2 || c1 != c2) {
                            int[][] gd = gridData;
                            if (gd == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gridData");
                                throw null;
                            }
                            if (gd[r1][c1] != 0) continue;
                            gd = gridData;
                            if (gd == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gridData");
                                throw null;
                            }
                            if (gd[r2][c2] != 0) continue;

                            gd = gridData;
                            if (gd == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gridData");
                                throw null;
                            }
                            gd[r1][c1] = number;
                            gd = gridData;
                            if (gd == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("gridData");
                                throw null;
                            }
                            gd[r2][c2] = number;
                            found = true;
                        }
                    }
                }

                // The loop ends once the value equal to rows has been placed.
                if (number == rows) {
                    break;
                }
                number++;
            } while (true);
        }
    }

    private void handleCellClick(int row, int col) {
        // Every tap first plays effect 1; a later effect 2 or 3 reports the outcome.
        EventTracker.getInstance(context).playEffect(1);

        Pair<Integer,Integer> first = selectedCell;
        // The first tap only records the cell. CellClick never forwards empty cells, so the
        // selection always holds a tile.
        if (first == null) {
            selectedCell = new Pair<Integer,Integer>(row, col);
            return;
        }

        int firstRow = first.getFirst();
        int firstCol = first.getSecond();
        // Tapping the selected cell again cancels the selection.
        if (firstRow == row && firstCol == col) {
            selectedCell = null;
            EventTracker.getInstance(context).playEffect(2);
            return;
        }

        int[][] gd = gridData;
        if (gd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridData");
            throw null;
        }
        int valA = gd[firstRow][firstCol];
        int valB = gd[row][col];
        // Unequal values fail the match and drop the selection, so the next tap starts a new pair.
        if (valA != valB) {
            EventTracker.getInstance(context).playEffect(2);
            selectedCell = null;
            return;
        }

        gd = gridData;
        if (gd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridData");
            throw null;
        }
        // Direction -1 frees the first step, and at most 2 turns are allowed.
        if (!hasPath(firstRow, firstCol, row, col, gd, -1, 2)) {
            EventTracker.getInstance(context).playEffect(2);
            selectedCell = null;
            return;
        }

        gd = gridData;
        if (gd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridData");
            throw null;
        }
        // Both cells become 0 in the array the adapter also reads, so notifyDataSetChanged draws
        // them empty and later path searches can pass through them.
        gd[firstRow][firstCol] = 0;
        gd = gridData;
        if (gd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridData");
            throw null;
        }
        gd[row][col] = 0;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();

        EventTracker.getInstance(context).playEffect(3);

        matchedCount += 2;
        // Once every cell is cleared, a tip is shown on the back button. Example for 4 × 4: eight
        // matches bring matchedCount to 16.
        if (matchedCount == columns * rows) {
            QMUIAlphaImageButton btnBack = (QMUIAlphaImageButton) findViewCached(R.id.back);
            showTip(btnBack, "消除完成，您过关");
        }

        selectedCell = null;
    }

    // 0 打开设置页，1 重新生成方块盘
    private int pendingAction = -1;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // 启动本页面，position 为方块盘边长
        public final void launch(Context context, int position) {
            // A null context does nothing; otherwise the board side travels as the "position"
            // extra that initView reads.
            if (context == null) {
                return;
            }
            Pair[] extras = new Pair[] {
                    TuplesKt.to("position", position)
            };
            AnkoInternals.internalStartActivity(context, XXlActivity.class, extras);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xxl;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The same value sets both dimensions, and it must make rows * columns even or
        // generateGrid throws.
        int size = intent.getIntExtra("position", 4);
        columns = size;
        rows = size;

        // The board must exist before the adapter below is built, because the adapter captures
        // this array.
        generateGrid();
        EventTracker.getInstance(context);

        final QMUIAlphaImageButton btnBack = (QMUIAlphaImageButton) findViewCached(R.id.back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });

        final QMUIAlphaImageButton btnSetting = (QMUIAlphaImageButton) findViewCached(R.id.setting);
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The choice is only recorded here; the runnable posted in onLayoutReady acts on
                // it.
                pendingAction = 0;
                showAd();
            }
        });

        final QMUIAlphaImageButton btnRefresh = (QMUIAlphaImageButton) findViewCached(R.id.refresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                pendingAction = 1;
                showAd();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        // The span count equals columns, so adapter positions map onto the board row by row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));

        int[][] gd = gridData;
        if (gd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridData");
            throw null;
        }

        // CellClick receives (row, col) from the adapter and filters out empty cells before
        // handleCellClick.
        adapter = new NumberAdapter(gd, new CellClick());

        RecyclerView rv2 = (RecyclerView) findViewCached(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(rv2, "rv");
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        rv2.setAdapter(adapter);
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        final QMUIAlphaImageButton btnBack = (QMUIAlphaImageButton) findViewCached(R.id.back);
        // Posting defers the action until the view's message queue runs it.
        btnBack.post(new Runnable() {
            @Override
            public final void run() {
                // Action 0 opens the settings screen and leaves the board untouched.
                if (pendingAction == 0) {
                    AnkoInternals.internalStartActivity(XXlActivity.this, XxlSetActivity.class, new Pair[0]);
                    return;
                }
                if (pendingAction == 1) {
                    // regenerateGrid swaps in a new array, so the adapter must get it before
                    // notifyDataSetChanged; otherwise it would keep drawing the old board.
                    regenerateGrid(XXlActivity.this);
                    NumberAdapter adapter = getAdapter(XXlActivity.this);
                    adapter.setGrid(getGridData(XXlActivity.this));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Looks views up once by id and keeps them in viewCache. A null result is stored too, but
     * because get then returns null it is searched again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cached = (View) viewCache.get(id);
        if (cached == null) {
            View found = findViewById(id);
            viewCache.put(id, found);
            return found;
        }
        return cached;
    }

    /**
     * Adapter callback taking two boxed numbers, row then column.
     */
    private final class CellClick extends kotlin.jvm.internal.Lambda implements Function2 {
        CellClick() {
            super(2);
        }

        public final void handle(int row, int col) {
            // Taps on empty cells are ignored, so a cleared cell can never become the selection.
            if (getGridData(XXlActivity.this)[row][col] == 0) {
                return;
            }
            onCellClick(XXlActivity.this, row, col);
        }

        @Override
        public Object invoke(Object row, Object col) {
            // Arguments arrive as Objects and are unboxed through Number, and Unit is returned as
            // Function2 requires.
            handle(((Number)row).intValue(), ((Number)col).intValue());
            return Unit.INSTANCE;
        }
    }

    public final int getPendingAction() {
        return pendingAction;
    }

    public final void setPendingAction(int pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared EventTracker instance is released when the screen is destroyed.
        EventTracker.getInstance(context).release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseBackground is called whenever the screen leaves the foreground.
        EventTracker.getInstance(context).pauseBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Effect 0 is played on every return to the foreground.
        EventTracker.getInstance(context).playEffect(0);
    }

    /**
     * These static accessors give the inner callback and the posted runnable access to private
     * state. Each throws if its field was never set, which can only happen before initView.
     */
    public static final NumberAdapter getAdapter(XXlActivity activity) {
        NumberAdapter targetAdapter = activity.adapter;
        if (targetAdapter != null) {
            return targetAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public static final int[][] getGridData(XXlActivity activity) {
        int[][] targetGrid = activity.gridData;
        if (targetGrid != null) {
            return targetGrid;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gridData");
        throw null;
    }

    public static final void onCellClick(XXlActivity activity, int row, int col) {
        activity.handleCellClick(row, col);
    }

    public static final void regenerateGrid(XXlActivity activity) {
        activity.generateGrid();
    }

    public static final void showAdFor(XXlActivity activity) {
        activity.showAd();
    }
}
