/*
 * An Android screen that creates or edits one stored swipe entry. The entry holds a name, a
 * direction, a stop time (fixed or a random range), a repeat count, a swipe time and, for the
 * "set" direction, start and end coordinates. onCreate fills the fields from a stored bean or from
 * defaults, and onClick opens popups and dialogs that change them. The title bar's menu action
 * runs saveData, which writes the fields through SaveBeanSqlUtil and closes the screen. Custom
 * coordinates pass through DataUtil's static fields around SetSwipActivity, and the random range
 * and "set" direction need a YYPaySDK VIP check.
 */
package com.syvolin.screenswip.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvolin.screenswip.AD.MyApp;
import com.syvolin.screenswip.Bean.SaveBean;
import com.syvolin.screenswip.Bean.SaveBeanSqlUtil;
import com.syvolin.screenswip.R;
import com.syvolin.screenswip.Util.DataUtil;
import com.syvolin.screenswip.Util.EditDialogUtil;
import com.syvolin.screenswip.Util.LogUtil;
import com.syvolin.screenswip.Util.MathUtils;
import com.syvolin.screenswip.Util.TimeUtils;
import com.syvolin.screenswip.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

public class AddSaveActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddSaveActivity";
    private TitleBarView mIdTitleBar;
    private MyEditView mEditName;
    private RadioButton mDirectLeft;
    private RadioButton mDirectRight;
    private RadioButton mDirectUp;
    private RadioButton mDirectDown;
    private TextView mIdStopTime;
    private LinearLayout mIdStopTimeEdit;
    private TextView mIdRepeat;
    private LinearLayout mIdRepeatEdit;
    private TextView mIdSwipTime;
    private LinearLayout mIdSwipTimeEdit;
    /**
     * Direction as a string; this class only ever writes "left", "right", "up", "down" or "set".
     */
    private String mAction_direct;
    /**
     * Fixed stop time in milliseconds; saved even when a random range in mOther is what the screen
     * shows.
     */
    private int mStop_duration;
    private int mAction_repeat;
    private int mSwip_duration;
    /**
     * Null for a new entry and set only in edit mode; saveData branches on it to update this bean
     * or build a new one.
     */
    private SaveBean mSaveBean;
    private String mSave_id;
    private Intent mIntent;
    private RadioButton mDirectSet;
    private TextView mTvSetDiection;
    /**
     * Swipe coordinates; for a new entry they stay 0 until "set" is chosen and onResume copies
     * them from DataUtil.
     */
    private int mX0;
    private int mY0;
    private int mX1;
    private int mY1;
    /**
     * Empty means the fixed stop time applies; otherwise it holds "start#end".
     */
    private String mOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_action);
        initView();
        setTitle();

        // A non-empty "save_id" puts the screen in edit mode. The stored bean is loaded and its
        // values seed the fields, so saveData updates that bean instead of creating a new one.
        // Its coordinates are the swipe being set, so DataUtil holds them too.
        mSave_id = getIntent().getStringExtra("save_id");
        if (!TextUtils.isEmpty(mSave_id)) {
            mSaveBean = SaveBeanSqlUtil.getInstance().searchByID(mSave_id);
            mAction_direct = mSaveBean.getAction_direct();
            mStop_duration = mSaveBean.getStop_duration();
            mAction_repeat = mSaveBean.getAction_repeat();
            mSwip_duration = mSaveBean.getSwip_duration();
            mEditName.setText(mSaveBean.getSave_name());
            mX0 = DataUtil.mX0 = mSaveBean.getX0();
            mY0 = DataUtil.mY0 = mSaveBean.getY0();
            mX1 = DataUtil.mX1 = mSaveBean.getX1();
            mY1 = DataUtil.mY1 = mSaveBean.getY1();
            mOther = mSaveBean.getOther();
        } else {
            // New-entry defaults: swipe left, 2000 ms stop, 10 repeats, 300 ms swipe, no random
            // range; coordinates keep their default 0.
            mAction_direct = "left";
            mStop_duration = 2000;
            mAction_repeat = 10;
            mSwip_duration = 300;
            mOther = "";
        }
        LogUtil.d(TAG, "随机时间：" + mOther);
        // Checks the radio button for the current direction; only "set" also shows the coordinate
        // text. A value matching no case changes nothing here.
        switch (mAction_direct) {
            case "left":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectLeft.setChecked(true);
                break;
            case "right":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectRight.setChecked(true);
                break;
            case "up":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectUp.setChecked(true);
                break;
            case "down":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectDown.setChecked(true);
                break;
            case "set":
                mTvSetDiection.setVisibility(View.VISIBLE);
                mDirectSet.setChecked(true);
                break;
        }
        // Filled even while hidden, so the text is current if "set" is shown later; for example it
        // reads "从(540,384)滑动到(540,1536)".
        mTvSetDiection.setText("从(" + mX0 + "," + mY0 + ")滑动到(" + mX1 + "," + mY1 + ")");

        // mOther holds a random stop-time range as "min#max"
        if (!TextUtils.isEmpty(mOther)) {
            String[] ts = mOther.split("#");
            // Both parts are needed here: "500#1500" shows as "500～1500毫秒".
            mIdStopTime.setText(ts[0] + "～" + ts[1] + "毫秒");
        } else {
            mIdStopTime.setText(mStop_duration + "毫秒");
        }
        mIdRepeat.setText(mAction_repeat + "次");
        mIdSwipTime.setText(mSwip_duration + "毫秒");
    }

    private void setTitle() {
        // Back closes without saving, the menu item saves, and a title click does nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                saveData();
            }
        });
    }

    private void saveData() {
        String name = mEditName.getText();
        // An empty name shows a warning and returns, so nothing is stored and the screen stays
        // open.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.warning("请先输入名称");
            return;
        }


        // The checked radio button decides the direction stored; if none is checked, the value
        // from loading or the last click stays.
        if (mDirectLeft.isChecked()) {
            mAction_direct = "left";
        }
        if (mDirectRight.isChecked()) {
            mAction_direct = "right";
        }
        if (mDirectUp.isChecked()) {
            mAction_direct = "up";
        }
        if (mDirectDown.isChecked()) {
            mAction_direct = "down";
        }
        if (mDirectSet.isChecked()) {
            mAction_direct = "set";
        }


        // Edit mode overwrites every editable field on the loaded bean and passes that same bean,
        // with its id unchanged, to add.
        if (mSaveBean != null) {
            mSaveBean.setSave_name(name);
            mSaveBean.setAction_direct(mAction_direct);
            mSaveBean.setStop_duration(mStop_duration);
            mSaveBean.setSwip_duration(mSwip_duration);
            mSaveBean.setAction_repeat(mAction_repeat);
            mSaveBean.setOther(mOther);
            mSaveBean.setX0(mX0);
            mSaveBean.setY0(mY0);
            mSaveBean.setX1(mX1);
            mSaveBean.setY1(mY1);
            SaveBeanSqlUtil.getInstance().add(mSaveBean);
        } else {
            // A new bean gets a fresh id from TimeUtils.createID and the current time; the other
            // arguments are the fields and fixed values in the constructor's order.
            SaveBean saveBean = new SaveBean(null, TimeUtils.createID()
                    , "hand", name, "", mAction_direct
                    , mAction_repeat, mStop_duration, mSwip_duration
                    , mX0, mY0, mX1, mY1, TimeUtils.getCurrentTime(), mOther);
            SaveBeanSqlUtil.getInstance().add(saveBean);
        }
        ToastUtil.success("保存成功");

        // Only reached after a successful save, so the screen closes only when a name was given.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Copies the shared DataUtil coordinates into this screen, for example after returning
        // from SetSwipActivity. This also runs right after onCreate, where DataUtil already holds
        // a loaded entry's coordinates. Other directions keep their own coordinates.
        if (mDirectSet.isChecked()) {
            mX0 = DataUtil.mX0;
            mY0 = DataUtil.mY0;
            mX1 = DataUtil.mX1;
            mY1 = DataUtil.mY1;
            mTvSetDiection.setText("从(" + mX0 + "," + mY0 + ")滑动到(" + mX1 + "," + mY1 + ")");
        }
    }

    /**
     * Must run before setTitle and the field seeding in onCreate, which use these views. Each edit
     * row and each direction button sends its clicks to onClick.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mEditName = findViewById(R.id.edit_name);
        mDirectLeft = findViewById(R.id.direct_left);
        mDirectRight = findViewById(R.id.direct_right);
        mDirectUp = findViewById(R.id.direct_up);
        mDirectDown = findViewById(R.id.direct_down);
        mIdStopTime = findViewById(R.id.id_stop_time);
        mIdStopTimeEdit = findViewById(R.id.id_stop_time_edit);
        mIdRepeat = findViewById(R.id.id_repeat);
        mIdRepeatEdit = findViewById(R.id.id_repeat_edit);
        mIdSwipTime = findViewById(R.id.id_swip_time);
        mIdSwipTimeEdit = findViewById(R.id.id_swip_time_edit);

        mIdStopTimeEdit.setOnClickListener(this);
        mIdRepeatEdit.setOnClickListener(this);
        mIdSwipTimeEdit.setOnClickListener(this);

        mDirectSet = findViewById(R.id.direct_set);
        mTvSetDiection = findViewById(R.id.tv_set_diection);

        mDirectSet.setOnClickListener(this);
        mDirectLeft.setOnClickListener(this);
        mDirectRight.setOnClickListener(this);
        mDirectUp.setOnClickListener(this);
        mDirectDown.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id: the three edit rows open input, and the five
        // direction buttons change the direction.
        switch (view.getId()) {
            case R.id.id_stop_time_edit:
                // Index 0 in the popup edits a fixed time and index 1 a random range.
                String[] strings = {"固定时间", "随机时间"};
                YYSDK.getInstance().showPopup(this, strings, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int index, String data) {
                        switch (index) {
                            case 0:
                                EditDialogUtil.getInstance().edit(AddSaveActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                                        , "停留时间", null, "请输入停留时间，单位毫秒"
                                        , "" + mStop_duration, new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String value) {
                                                try {
                                                    // A parse failure leaves the old values and shows an
                                                    // error toast. Success clears mOther, so the fixed
                                                    // time is both shown and saved as the one in use.
                                                    mStop_duration = MathUtils.parseInt(value);
                                                    mOther="";
                                                    mIdStopTime.setText(mStop_duration + "毫秒");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    ToastUtil.err("数据转换错误！");
                                                }
                                            }
                                        });
                                break;
                            case 1:
                                // The random range needs VIP; without it the VIP prompt appears
                                // and the stop time is unchanged.
                                boolean value = YYPaySDK.getVip(MyApp.getContext());
                                if (!value) {
                                    YYPaySDK.checkVIP(AddSaveActivity.this,"此功能需要会员才可以支持哦！");
                                    return;
                                }
                                EditDialogUtil.getInstance().editRandom(AddSaveActivity.this,
                                        new EditDialogUtil.EditRandomMethod() {
                                            @Override
                                            public void edit(int start, int end) {
                                                // For start 500 and end 1500 this stores "500#1500";
                                                // mStop_duration is kept and still saved.
                                                mOther = start + "#" + end;
                                                if (!TextUtils.isEmpty(mOther)) {
                                                    String[] ts = mOther.split("#");
                                                    mIdStopTime.setText(ts[0] + "～" + ts[1] + "毫秒");
                                                } else {
                                                    mIdStopTime.setText(mStop_duration + "毫秒");
                                                }
                                            }
                                        });
                                break;
                        }
                    }
                });
                break;
            case R.id.id_repeat_edit:
                EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        , "翻页次数", null, "请输入翻页次数，单位次"
                        , "" + mAction_repeat, new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                try {
                                    // Same pattern as the stop time: a parse failure keeps the old
                                    // count; no range check is made here.
                                    mAction_repeat = MathUtils.parseInt(value);
                                    mIdRepeat.setText(mAction_repeat + "次");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.err("数据转换错误！");
                                }
                            }
                        });
                break;
            case R.id.id_swip_time_edit:
                EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        , "滑动时间", null, "请输入滑动时间，单位毫秒"
                        , mSwip_duration + "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                try {
                                    // A parse failure keeps the old swipe time and shows the error
                                    // toast.
                                    mSwip_duration = MathUtils.parseInt(value);
                                    mIdSwipTime.setText(mSwip_duration + "毫秒");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.err("数据转换错误！");
                                }
                            }
                        });
                break;

            // Picking a fixed direction hides the coordinate text but keeps the coordinates, so
            // choosing "set" again reuses them.
            case R.id.direct_left:
                mAction_direct = "left";
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_right:
                mAction_direct = "right";
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_up:
                mAction_direct = "up";
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_down:
                mAction_direct = "down";
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_set:
                // "set" needs VIP; without it the earlier direction's button is checked again,
                // "set" is unchecked and the prompt is shown.
                boolean isVip = YYPaySDK.getVip(MyApp.getContext());
                if (!isVip) {
                    // restore the previous direction before asking for VIP
                    switch (mAction_direct) {
                        case "left":
                            mDirectLeft.setChecked(true);
                            break;
                        case "right":
                            mDirectRight.setChecked(true);
                            break;
                        case "up":
                            mDirectUp.setChecked(true);
                            break;
                        case "down":
                            mDirectDown.setChecked(true);
                            break;
                    }
                    mDirectSet.setChecked(false);
                    YYPaySDK.checkVIP(AddSaveActivity.this,"此功能需要会员才可以支持哦！");
                    return;
                }
                mAction_direct="set";
                mTvSetDiection.setVisibility(View.VISIBLE);
                // All four at zero means no coordinates yet, so DataUtil gets a vertical swipe
                // through the screen's horizontal centre from one fifth to four fifths of the
                // height. With a 1080×1920 screen that is (540,384) to (540,1536). The fields
                // themselves change only when onResume copies DataUtil back.
                if (mX0 == 0 && mY0 == 0 && mX1 == 0 && mY1 == 0) {
                    DataUtil.mX0 = MyApp.mWidth / 2;
                    DataUtil.mX1 = MyApp.mWidth / 2;
                    DataUtil.mY0 = MyApp.mHeight / 5;
                    DataUtil.mY1 = (MyApp.mHeight / 5) * 4;
                }
                mIntent = new Intent(AddSaveActivity.this, SetSwipActivity.class);
                // Passes the entry's id, or null for a new entry.
                mIntent.putExtra("save_id", mSave_id);
                startActivity(mIntent);
                break;
        }
    }

    public interface OnTimerBeanListener {
        /**
         * Callback shape carrying a success flag, start and end values as strings, and whether the
         * time is random.
         */
        void result(boolean isOK, String start, String end, boolean isRandom);
    }
}
