// Stand-in for Doodle (cn.hzw.doodle): the doodle board, a picture with strokes drawn over it.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

public class DoodleView extends View implements IDoodle {
    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<IDoodleItem> items = new ArrayList<>();
    private final List<IDoodleItem> redoItems = new ArrayList<>();
    private IDoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(Color.RED);
    private float size = 10f;
    private boolean editMode;
    private DoodleTouchDetector touchDetector;
    private DoodleStroke currentStroke;
    private boolean ready;
    // fit-centre mapping from bitmap to view: view = bitmap * scale + trans
    private float scale = 1f;
    private float transX;
    private float transY;
    private Bitmap layer;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false); // software canvases cannot read it
        }
        this.bitmap = bitmap;
        this.listener = listener;
        this.touchDetector = new DoodleTouchDetector(context, new DoodleOnTouchGestureListener(this, null));
    }

    /** Redo: puts back up to step undone items; false when there was none. */
    public boolean redo(int step) {
        boolean any = false;
        for (int i = 0; i < step && !redoItems.isEmpty(); i++) {
            items.add(redoItems.remove(redoItems.size() - 1));
            any = true;
        }
        invalidate();
        return any;
    }

    /** Moves item to the bottom (drawn first). */
    public void bottomItem(IDoodleItem item) {
        if (items.remove(item)) {
            items.add(0, item);
            invalidate();
        }
    }

    public void clear() {
        items.clear();
        redoItems.clear();
        invalidate();
    }

    /** Undo: takes back the last item; false when there is none. */
    public boolean undo() {
        if (items.isEmpty()) {
            return false;
        }
        redoItems.add(items.remove(items.size() - 1));
        invalidate();
        return true;
    }

    /** Removes item. */
    public void removeItem(IDoodleItem item) {
        if (items.remove(item)) {
            invalidate();
        }
    }

    /** Moves item to the top (drawn last). */
    public void topItem(IDoodleItem item) {
        if (items.remove(item)) {
            items.add(item);
            invalidate();
        }
    }

    /** Adds item on top; this drops the redo history. */
    public void addItem(IDoodleItem item) {
        items.add(item);
        redoItems.clear();
        invalidate();
    }

    public int getItemCount() {
        return items.size();
    }

    public int getRedoItemCount() {
        return redoItems.size();
    }

    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    /** Stroke width in view pixels. */
    public void setSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        this.touchDetector = detector;
    }

    /** true turns drawing off. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setShape(DoodleShape shape) {
        this.shape = shape;
    }

    public void setColor(DoodleColor color) {
        this.color = color;
    }

    /** Renders the picture with its strokes into a new bitmap of the picture's size and passes it to onSaved. */
    public void save() {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(renderLayer(), 0, 0, null);
        listener.onSaved(this, result, this::invalidate);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        transX = (w - bitmap.getWidth() * scale) / 2f;
        transY = (h - bitmap.getHeight() * scale) / 2f;
        if (!ready) {
            ready = true;
            listener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int save = canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(renderLayer(), 0, 0, null);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector != null) {
            touchDetector.onTouchEvent(event);
        }
        return true;
    }

    /** Draws the strokes into a transparent layer of the picture's size; eraser strokes clear pixels there. */
    private Bitmap renderLayer() {
        if (layer == null) {
            layer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        layer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(layer);
        for (IDoodleItem item : items) {
            item.draw(canvas);
        }
        if (currentStroke != null) {
            currentStroke.draw(canvas);
        }
        return layer;
    }

    IDoodlePen getPen() {
        return pen;
    }

    DoodleColor getColor() {
        return color;
    }

    boolean isEditMode() {
        return editMode;
    }

    float getDrawScale() {
        return scale > 0 ? scale : 1f;
    }

    float toBitmapX(float viewX) {
        return (viewX - transX) / getDrawScale();
    }

    float toBitmapY(float viewY) {
        return (viewY - transY) / getDrawScale();
    }

    void setCurrentStroke(DoodleStroke stroke) {
        currentStroke = stroke;
        invalidate();
    }
}
