/*
 * Robolectric tests that drive AddSaveActivity through its views, then check the save_bean table,
 * the latest toast and the latest dialog. A test may store row s1 first, opens the screen, and
 * acts through helpers: save and back click title bar children, pickStopTime fires a popup item,
 * and enter fills the latest dialog and presses OK. setMember writes the flag that YYPaySDK.getVip
 * reads.
 */
package com.syvolin.screenswip.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.syvolin.screenswip.AD.MyApp;
import com.syvolin.screenswip.Bean.SaveBean;
import com.syvolin.screenswip.Bean.SaveBeanSqlUtil;
import com.syvolin.screenswip.R;
import com.syvolin.screenswip.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddSaveActivityTest {
    private ActivityController<AddSaveActivity> mController;
    private AddSaveActivity mActivity;

    /**
     * Every test expects an empty table, so rows left by an earlier test are deleted first.
     */
    @Before
    public void emptyDatabase() {
        SaveBeanSqlUtil.getInstance().getWritableDatabase().delete("save_bean", null, null);
    }

    /** Starts the launcher activity as Android does, and prints what the screen shows. */
    @Test
    public void start() throws Exception {
        // Builds whatever activity the launch intent names; asSubclass throws ClassCastException
        // unless it is AddSaveActivity or a subclass.
        Intent intent = MyApp.getContext().getPackageManager().getLaunchIntentForPackage("com.syvolin.screenswip");
        mActivity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(AddSaveActivity.class), intent).setup().get();
        print(mActivity.getWindow().getDecorView());
        // Expected defaults: direction left, stop 2000 ms, 10 repeats, swipe 300 ms, and the
        // custom swipe label hidden.
        assertTrue(button(R.id.direct_left).isChecked());
        assertEquals("2000毫秒 10次 300毫秒", text(R.id.id_stop_time) + " " + text(R.id.id_repeat) + " " + text(R.id.id_swip_time));
        assertEquals(View.GONE, mActivity.findViewById(R.id.tv_set_diection).getVisibility());
    }

    /**
     * With no save_id, one new row of type hand is expected, with the direction up and the default
     * 10 repeats, followed by the success toast and the screen closing.
     */
    @Test
    public void addStoresNewRow() {
        open(null);
        name("翻书");
        click(R.id.direct_up);
        save();
        SaveBean bean = onlyRow();
        assertEquals("翻书 hand up 10", bean.getSave_name() + " " + bean.getType() + " " + bean.getAction_direct() + " " + bean.getAction_repeat());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(mActivity.isFinishing());
    }

    /**
     * Saving without a name must warn, write nothing and keep the screen open.
     */
    @Test
    public void emptyNameStoresNothing() {
        open(null);
        save();
        assertEquals("请先输入名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rowCount());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void backStoresNothing() {
        open(null);
        name("翻书");
        ((ViewGroup) mActivity.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(mActivity.isFinishing());
        assertEquals(0, rowCount());
    }

    /**
     * Opening with s1 fills the form from the row, showing 1000#3000 as a range; saving replaces
     * that row, since onlyRow demands exactly one.
     */
    @Test
    public void editReplacesRow() {
        store("down", "1000#3000", 0);
        open("s1");
        assertEquals("旧名", ((MyEditView) mActivity.findViewById(R.id.edit_name)).getText());
        assertTrue(button(R.id.direct_down).isChecked());
        assertEquals("1000～3000毫秒", text(R.id.id_stop_time));
        name("新名");
        save();
        assertEquals("新名", onlyRow().getSave_name());
    }

    /**
     * 12.5 fails to parse and keeps the old range; 1500 replaces it, and the saved row has stop
     * 1500 and an empty other, so the joined text is 1500.
     */
    @Test
    public void fixedStopTime() {
        store("left", "1000#3000", 0);
        open("s1");
        pickStopTime(0);
        enter("12.5");
        assertEquals("数据转换错误！", ShadowToast.getTextOfLatestToast());
        assertEquals("1000～3000毫秒", text(R.id.id_stop_time));
        pickStopTime(0);
        enter("1500");
        assertEquals("1500毫秒", text(R.id.id_stop_time));
        save();
        assertEquals(1500 + "", onlyRow().getStop_duration() + onlyRow().getOther());
    }

    @Test
    public void repeatCount() {
        open(null);
        click(R.id.id_repeat_edit);
        enter("7");
        assertEquals("7次", text(R.id.id_repeat));
    }

    @Test
    public void swipeTime() {
        open(null);
        click(R.id.id_swip_time_edit);
        enter("450");
        assertEquals("450毫秒", text(R.id.id_swip_time));
    }

    /**
     * Without membership, the random item only brings up the prompt and keeps 2000 ms.
     */
    @Test
    public void randomStopTimeNeedsMembership() {
        open(null);
        pickStopTime(1);
        assertMembershipPrompt();
        assertEquals("2000毫秒", text(R.id.id_stop_time));
    }

    /**
     * A bad second field gives the error toast and changes nothing; 1000 and 3000 show as a range
     * and are saved as 1000#3000.
     */
    @Test
    public void randomStopTimeForMember() {
        setMember();
        open(null);
        name("随机");
        pickStopTime(1);
        enter("1000", "x");
        assertEquals("数据转换错误！", ShadowToast.getTextOfLatestToast());
        assertEquals("2000毫秒", text(R.id.id_stop_time));
        pickStopTime(1);
        enter("1000", "3000");
        assertEquals("1000～3000毫秒", text(R.id.id_stop_time));
        save();
        assertEquals("1000#3000", onlyRow().getOther());
    }

    /**
     * Without membership, set is refused: right stays checked and set stays unchecked.
     */
    @Test
    public void customSwipeNeedsMembership() {
        open(null);
        click(R.id.direct_right);
        click(R.id.direct_set);
        assertTrue(button(R.id.direct_right).isChecked());
        assertFalse(button(R.id.direct_set).isChecked());
        assertMembershipPrompt();
    }

    @Test
    public void customSwipeForMember() {
        setMember();
        open(null);
        name("划");
        click(R.id.direct_set);
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.tv_set_diection).getVisibility());
        // The end y is seeded by integer division, e.g. a height of 1920 gives 1920 / 5 * 4 =
        // 1536.
        assertEquals(MyApp.mHeight / 5 * 4, DataUtil.mY1);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(SetSwipActivity.class.getName(), intent.getComponent().getClassName());
        SetSwipActivity setSwip = Robolectric.buildActivity(SetSwipActivity.class, intent).setup().get();
        // Obtained events carry no offset, so the raw coordinates are exactly (100,200) and
        // (300,400).
        setSwip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        setSwip.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 300, 400, 0));
        assertTrue(setSwip.isFinishing());
        // The label is expected to show the new points after a pause and resume, the way the
        // screen returns when SetSwipActivity finishes.
        mController.pause().resume();
        assertEquals("从(100,200)滑动到(300,400)", text(R.id.tv_set_diection));
        save();
        assertEquals("set 300", onlyRow().getAction_direct() + " " + onlyRow().getX1());
    }

    @Test
    public void editKeepsCustomSwipe() {
        // DataUtil is static and can keep points from an earlier test; zeroing it shows that the
        // label's points come from the stored row.
        DataUtil.mX0 = DataUtil.mY0 = DataUtil.mX1 = DataUtil.mY1 = 0;
        // An x0 of 10 gives the points (10,20) and (30,40).
        store("set", "", 10);
        open("s1");
        assertEquals("从(10,20)滑动到(30,40)", text(R.id.tv_set_diection));
        save();
        assertEquals(40, onlyRow().getY1());
    }

    /**
     * A null saveId means a new entry; the controller is kept so that a test can pause and resume
     * the screen.
     */
    private void open(String saveId) {
        Intent intent = new Intent(MyApp.getContext(), AddSaveActivity.class).putExtra("save_id", saveId);
        mController = Robolectric.buildActivity(AddSaveActivity.class, intent).setup();
        mActivity = mController.get();
    }

    /**
     * Row s1 with repeat 5, stop 2000 ms and swipe 300 ms; the points are x0, 2*x0, 3*x0 and 4*x0.
     */
    private void store(String direct, String other, int x0) {
        SaveBeanSqlUtil.getInstance().add(new SaveBean(null, "s1", "hand", "旧名", "", direct, 5, 2000, 300
                , x0, x0 * 2, x0 * 3, x0 * 4, "2026-12-16 08:00:00", other));
    }

    private void name(String name) {
        ((MyEditView) mActivity.findViewById(R.id.edit_name)).setText(name);
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
    }

    private CompoundButton button(int id) {
        return (CompoundButton) mActivity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    /**
     * The bar's children are back, title and menu, so index 2 is the menu button that saves.
     */
    private void save() {
        ((ViewGroup) mActivity.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
    }

    /**
     * Calls the popup's listener directly with the item at this position: 0 fixed, 1 random.
     */
    private void pickStopTime(int item) {
        click(R.id.id_stop_time_edit);
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().getItem(item));
    }

    /**
     * With one value the custom view is the EditText itself; with several, it is the layout
     * editRandom builds, with one EditText per value.
     */
    private void enter(String... values) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View view = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < values.length; i++) {
            ((EditText) (values.length == 1 ? view : ((ViewGroup) view).getChildAt(i))).setText(values[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before any result is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setMember() {
        // commit, not apply, so the flag is written before the activity reads it.
        MyApp.getContext().getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).edit().putBoolean("vip", true).commit();
    }

    private void assertMembershipPrompt() {
        assertEquals("此功能需要会员才可以支持哦！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private long rowCount() {
        return DatabaseUtils.queryNumEntries(SaveBeanSqlUtil.getInstance().getReadableDatabase(), "save_bean");
    }

    /**
     * Reads the only row's save_id with plain SQL, then loads it through searchByID, so that
     * lookup is exercised too.
     */
    private SaveBean onlyRow() {
        assertEquals(1, rowCount());
        return SaveBeanSqlUtil.getInstance().searchByID(DatabaseUtils.stringForQuery(
                SaveBeanSqlUtil.getInstance().getReadableDatabase(), "SELECT save_id FROM save_bean", null));
    }

    /**
     * Depth-first dump of the visible view tree: check buttons as (x) or ( ) plus their text,
     * other text views by text, or by [hint] when empty; a hidden view hides its children too.
     */
    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        } else if (view instanceof CompoundButton) {
            System.out.println((((CompoundButton) view).isChecked() ? "(x) " : "( ) ") + ((TextView) view).getText());
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).length() > 0 ? ((TextView) view).getText() : "[" + ((TextView) view).getHint() + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
