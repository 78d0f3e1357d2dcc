/*
 * Records one custom swipe into DataUtil: the label shows the current points, finger down and
 * finger up overwrite them, and lifting the finger closes the screen so the calling screen can
 * read them.
 */
package com.syvolin.screenswip.Activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.syvolin.screenswip.Util.DataUtil;

/**
 * The custom swipe is drawn with one finger: down at (mX0, mY0), up at (mX1, mY1), in pixels.
 */
public class SetSwipActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("从(" + DataUtil.mX0 + "," + DataUtil.mY0 + ")滑动到(" + DataUtil.mX1 + "," + DataUtil.mY1 + ")");
        setContentView(textView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // getRawX and getRawY give screen coordinates, not view-relative ones; the cast
                // drops the fraction, e.g. 100.7 becomes 100.
                DataUtil.mX0 = (int) event.getRawX();
                DataUtil.mY0 = (int) event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                DataUtil.mX1 = (int) event.getRawX();
                DataUtil.mY1 = (int) event.getRawY();
                finish();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
