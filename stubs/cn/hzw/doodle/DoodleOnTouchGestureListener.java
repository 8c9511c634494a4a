// Stand-in for Doodle (cn.hzw.doodle): DoodleOnTouchGestureListener, draws strokes and keeps the selected item.
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public class DoodleOnTouchGestureListener {
    /** Selection callbacks (this stand-in's strokes are not selectable, so it never calls them). */
    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    private final DoodleView doodle;
    private final ISelectionListener selectionListener;
    private IDoodleSelectableItem selected;
    private DoodleStroke stroke;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        this.doodle = doodle;
        this.selectionListener = selectionListener;
    }

    /** Sets the selected item; null clears the selection. */
    public void setSelectedItem(IDoodleSelectableItem item) {
        // This stub only stores the item. The library's version also marks the old item unselected
        // and the new one selected, and reports each change to the selection listener.
        selected = item;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return selected;
    }

    void down(float x, float y) {
        if (doodle.isEditMode()) {
            stroke = null;
            return;
        }
        stroke = new DoodleStroke(doodle.getPen() == DoodlePen.ERASER, doodle.getColor().getColor(),
                doodle.getSize() / doodle.getDrawScale(), doodle.toBitmapX(x), doodle.toBitmapY(y));
        doodle.setCurrentStroke(stroke);
    }

    void move(float x, float y) {
        if (stroke != null) {
            stroke.lineTo(doodle.toBitmapX(x), doodle.toBitmapY(y));
            doodle.invalidate();
        }
    }

    void up(float x, float y) {
        if (stroke != null) {
            DoodleStroke done = stroke;
            stroke = null;
            done.lineTo(doodle.toBitmapX(x), doodle.toBitmapY(y));
            doodle.setCurrentStroke(null);
            doodle.addItem(done);
        }
    }
}
