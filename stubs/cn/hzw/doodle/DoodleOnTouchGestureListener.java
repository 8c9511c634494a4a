// Stand-in for Doodle (cn.hzw.doodle): DoodleOnTouchGestureListener, draws strokes and keeps the selected item.
package cn.hzw.doodle;

public class e_2 {
    /** Selection callbacks (this stand-in's strokes are not selectable, so it never calls them). */
    public interface c {
        void a(cn.hzw.doodle.p.a item, cn.hzw.doodle.p.f_2 point, boolean longPressed);

        void b(cn.hzw.doodle.p.a item, float scale, float rotate);
    }

    private final DoodleView doodle;
    private final c selectionListener;
    private cn.hzw.doodle.p.a selected;
    private DoodleStroke stroke;

    public e_2(DoodleView doodle, c selectionListener) {
        this.doodle = doodle;
        this.selectionListener = selectionListener;
    }

    /** Sets the selected item; null clears the selection. */
    public void r(cn.hzw.doodle.p.a item) {
        selected = item;
    }

    public cn.hzw.doodle.p.a o() {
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
            doodle.h(done);
        }
    }
}
