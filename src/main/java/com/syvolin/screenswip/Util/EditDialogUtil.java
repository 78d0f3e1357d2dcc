/*
 * Builds input dialogs on the caller's context and hands the input back through the two callback
 * interfaces. Nothing is returned or kept: each call makes fresh views. The callback runs only
 * when OK is pressed, never on Cancel. edit passes raw text and leaves parsing to the callback,
 * while editRandom parses both fields itself.
 */
package com.syvolin.screenswip.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    // One field of the given input type; OK hands its text to editMethod.
    public void edit(Context context, int inputType, String title, String message, String hint
            , String value, final EditMethod editMethod) {
        final EditText editText = newEditText(context, inputType, hint);
        // A null value leaves the field empty.
        editText.setText(value);
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Read at click time, so the callback gets the final text, which may be
                        // empty.
                        editMethod.edit(editText.getText().toString());
                    }
                }).show();
    }

    // Two number fields, the shortest and the longest stop in ms; OK hands both to
    // editRandomMethod, or shows an error when either is not a number.
    public void editRandom(Context context, final EditRandomMethod editRandomMethod) {
        // The number type limits the keyboard, but an empty field still reaches parseInt and
        // fails.
        final EditText startText = newEditText(context, InputType.TYPE_CLASS_NUMBER, "最短停留时间，单位毫秒");
        final EditText endText = newEditText(context, InputType.TYPE_CLASS_NUMBER, "最长停留时间，单位毫秒");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(startText);
        layout.addView(endText);
        new AlertDialog.Builder(context).setTitle("随机时间").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Both numbers pass on unchanged, e.g. 1000 and 3000; their order is
                            // not compared here.
                            editRandomMethod.edit(MathUtils.parseInt(startText.getText().toString())
                                    , MathUtils.parseInt(endText.getText().toString()));
                        } catch (NumberFormatException e) {
                            // An empty or non-integer field, e.g. x, ends up here, and the
                            // callback is not called.
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                }).show();
    }

    private EditText newEditText(Context context, int inputType, String hint) {
        EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        return editText;
    }

    public interface EditMethod {
        void edit(String value);
    }

    public interface EditRandomMethod {
        void edit(int start, int end);
    }
}
