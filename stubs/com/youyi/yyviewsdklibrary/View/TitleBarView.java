// Stand-in, see YYSDK: a bar of back, title and menu, whose words are the layout's
// android:navigationContentDescription, android:title and android:text.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private TextView mBack;
    private TextView mTitle;
    private TextView mMenu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBack = addPart(context, attrs.getAttributeValue(ANDROID, "navigationContentDescription"), 0);
        mTitle = addPart(context, attrs.getAttributeValue(ANDROID, "title"), 1);
        mMenu = addPart(context, attrs.getAttributeValue(ANDROID, "text"), 0);
    }

    private TextView addPart(Context context, String text, float weight) {
        TextView textView = new TextView(context);
        textView.setText(text);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == mBack) {
                    listener.onBackClick(view);
                } else if (view == mTitle) {
                    listener.onTitleClick(view);
                } else {
                    listener.onMenuClick(view);
                }
            }
        };
        mBack.setOnClickListener(clickListener);
        mTitle.setOnClickListener(clickListener);
        mMenu.setOnClickListener(clickListener);
    }

    public interface onItemClickListener {
        void onTitleClick(View view);

        void onBackClick(View view);

        void onMenuClick(View view);
    }
}
