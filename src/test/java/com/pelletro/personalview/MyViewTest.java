package com.pelletro.personalview;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.Bitmap;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pelletro.personalview.AD.ADSDK;
import com.pelletro.personalview.Enity.Data01;
import com.pelletro.personalview.Page.MyView_Page.Data_Look;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.stream.*;

@RunWith(RobolectricTestRunner.class)
public class MyViewTest {
    private MainActivity activity;

    @After
    public void resetChannel() {
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "";
    }

    private void start(String... titles) {
        for (String title : titles) {
            Data01 data01 = new Data01();
            data01.setTitle(title);
            data01.setTime("time " + title);
            PersonalViewApplication.getInstance().insertData(data01);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<Data01> stored() {
        return PersonalViewApplication.getInstance().queryAll(Data01.class);
    }

    private static List<String> titles(List<Data01> records) {
        return records.stream().map(Data01::getTitle).collect(Collectors.toList());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private View row(int index, int id) {
        View row = ((RecyclerView) view(R.id.my_view_custom)).getLayoutManager().getChildAt(index);
        return id == 0 ? row : row.findViewById(id);
    }

    private List<String> rows() {
        int count = ((RecyclerView) view(R.id.my_view_custom)).getLayoutManager().getChildCount();
        return IntStream.range(0, count).mapToObj(i -> ((TextView) row(i, R.id.item_title)).getText().toString())
                .collect(Collectors.toList());
    }

    private void menu(int index, int item) {
        row(index, R.id.item_more).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View confirmButton() {
        return ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startListsStoredRecordsWithDividers() {
        start("甲", "乙");
        assertEquals(List.of("甲", "乙"), rows());
        assertEquals("time 乙", ((TextView) row(1, R.id.item_time)).getText().toString());
        assertEquals(25, ((ViewGroup.MarginLayoutParams) row(0, 0).getLayoutParams()).bottomMargin);
    }

    @Test
    public void backLeavesSelectionModeThenCloses() {
        start("甲");
        row(0, 0).performLongClick();
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.my_view_delete).getVisibility());
        assertEquals(View.GONE, row(0, R.id.item_check).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewOpensDataLookOfThatRecord() {
        start("甲", "乙", "丙");
        menu(1, 0);
        Activity look = Robolectric.buildActivity(Data_Look.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) look.findViewById(R.id.data_look_text)).getText().toString().startsWith("乙\n"));
    }

    @Test
    public void renameSavesNewTitle() {
        start("甲", "乙", "丙");
        menu(0, 1);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("丁");
        tap(confirmButton());
        assertEquals(List.of("丁", "乙", "丙"), titles(stored()));
        assertEquals(List.of("丁", "乙", "丙"), rows());
        assertEquals("修改成功", toast());
    }

    @Test
    public void deleteRemovesThatRecord() {
        start("甲", "乙", "丙");
        menu(1, 2);
        assertEquals(List.of("甲", "丙"), titles(stored()));
        assertEquals(List.of("甲", "丙"), rows());
        assertEquals("删除成功", toast());
    }

    @Test
    public void batchDeleteRemovesTickedRecords() {
        start("甲", "乙", "丙");
        row(1, 0).performLongClick();
        assertEquals(View.VISIBLE, view(R.id.my_view_all).getVisibility());
        tap(view(R.id.my_view_delete));
        assertEquals("没有选择删除条目", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(row(0, R.id.item_check));
        tap(row(2, R.id.item_check));
        tap(view(R.id.my_view_delete));
        tap(confirmButton());
        assertEquals(List.of("乙"), titles(stored()));
        assertEquals(List.of("乙"), rows());
        assertEquals(View.GONE, view(R.id.my_view_delete).getVisibility());
        assertEquals("删除成功", toast());
    }

    @Test
    public void selectAllTicksEveryRowAndUntickClears() {
        start("甲", "乙");
        row(0, 0).performLongClick();
        CheckBox all = (CheckBox) view(R.id.my_view_all);
        tap(all);
        assertTrue(((CheckBox) row(1, R.id.item_check)).isChecked());
        assertEquals("取消全选", all.getText().toString());
        tap(all);
        assertFalse(((CheckBox) row(0, R.id.item_check)).isChecked());
        assertEquals("全选", all.getText().toString());
        tap(all);
        tap(view(R.id.my_view_delete));
        tap(confirmButton());
        assertEquals(List.of(), stored());
    }

    @Test
    public void addSavesPickedPictureAndTitle() throws Exception {
        shadowOf(PersonalViewApplication.getInstance()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : List.of("a.png", "b.png")) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100,
                    new FileOutputStream(new File(pictures, name)));
        }
        start();
        tap(view(R.id.my_view_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView icon = dialog.findViewById(R.id.add_item_icon);
        EditText title = dialog.findViewById(R.id.add_item_title);
        tap(dialog.findViewById(R.id.add_item_sure));
        assertEquals("图片还没选！", toast());
        tap(icon);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        for (int i = 0; i < 200 && !(icon.getDrawable() instanceof GlideDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        title.setText(" ");
        tap(dialog.findViewById(R.id.add_item_sure));
        assertEquals("标题不能为空！", toast());
        assertEquals(List.of(), stored());
        title.setText("新");
        tap(dialog.findViewById(R.id.add_item_sure));
        Data01 saved = stored().get(0);
        assertEquals(List.of(new File(pictures, "b.png").getPath(), "个人", "自己"),
                List.of(saved.getIconpath(), saved.getType(), saved.getAuthor()));
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(saved.getTime()).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - time) < 60000);
        assertEquals(List.of("新"), rows());
    }

    @Test
    public void addAsksForStorageAndOnHwChecksReadAlone() {
        ADSDK.nowCheckVersion = "HW";
        start();
        tap(view(R.id.my_view_add));
        assertEquals("是否允许我们获取存储权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        tap(confirmButton());
        assertEquals("好吧", toast());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.add_item_icon));
        shadowOf(PersonalViewApplication.getInstance()).grantPermissions(READ_EXTERNAL_STORAGE);
        tap(view(R.id.my_view_add));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.add_item_icon));
    }

    @Test
    public void tipsStayHiddenOnceTapped() {
        start();
        assertEquals(View.VISIBLE, view(R.id.myview_tips).getVisibility());
        tap(view(R.id.myview_tips));
        assertEquals(View.GONE, view(R.id.myview_tips).getVisibility());
        start();
        assertEquals(View.GONE, view(R.id.myview_tips).getVisibility());
    }

    @Test
    public void supportEntryThanksAndHidesOnGdtOrHw() {
        start();
        tap(((ViewGroup) view(R.id.my_view_titlebar)).getChildAt(2));
        assertEquals("感谢支持！", toast());
        ADSDK.mIsGDT = true;
        start();
        assertEquals(View.GONE, ((ViewGroup) view(R.id.my_view_titlebar)).getChildAt(2).getVisibility());
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "HW1";
        start();
        assertEquals(View.GONE, ((ViewGroup) view(R.id.my_view_titlebar)).getChildAt(2).getVisibility());
    }
}
