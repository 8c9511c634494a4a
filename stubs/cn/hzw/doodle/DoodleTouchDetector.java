// Stand-in for Doodle (cn.hzw.doodle): DoodleTouchDetector, hands a view's touches to a gesture listener.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

public class DoodleTouchDetector {
    private final DoodleOnTouchGestureListener listener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
    }

    /** Forwards the first pointer's down / move / up (cancel counts as up); true when handled. */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.down(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    listener.move(event.getHistoricalX(0, i), event.getHistoricalY(0, i));
                }
                listener.move(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.up(event.getX(), event.getY());
                return true;
            default:
                return false;
        }
    }
}
