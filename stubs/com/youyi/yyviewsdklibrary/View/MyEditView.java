// Stand-in, see YYSDK: a one-line text field whose hint is the layout's android:hint.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MyEditView extends FrameLayout {
    private EditText mEditText;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setSingleLine();
        mEditText.setHint(attrs.getAttributeValue(TitleBarView.ANDROID, "hint"));
        addView(mEditText);
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }
}
