/*
 * Robolectric tests that drive MainActivity's list screen end to end. Each test seeds records
 * through PersonalViewApplication with start, builds the activity, taps views, and checks both the
 * rows shown and the records stored. Reads and taps first idle the main looper so that rebinding
 * and dialogs posted to it have happened. The ADSDK static flags decide which entries the screen
 * shows, so resetChannel restores them after every test.
 */
package com.pelletro.personalview;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pelletro.personalview.AD.ADSDK;
import com.pelletro.personalview.Enity.Data01;
import com.pelletro.personalview.Page.MyView_Page.Data_Look;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.stream.*;

@RunWith(RobolectricTestRunner.class)
public class MyViewTest {
    private MainActivity activity;

    @After
    public void resetChannel() {
        // These statics outlive a test, and tipsAndSupportEntry and
        // addAsksForStorageAndOnHwChecksReadAlone change them.
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "";
    }

    private void start(String... titles) {
        for (String title : titles) {
            // Each record starts with a null id, so every insert adds a new row, while type,
            // author and icon path stay null.
            Data01 data01 = new Data01();
            data01.setTitle(title);
            data01.setTime("time " + title);
            PersonalViewApplication.getInstance().insertData(data01);
        }
        // setup creates, starts, resumes and shows the activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private View row(int index, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((ViewGroup) view(R.id.my_view_custom)).getChildAt(index);
        // An id of 0 stands for the row itself; any other id is looked up inside that row.
        return id == 0 ? row : row.findViewById(id);
    }

    private void assertRecords(String... titles) {
        shadowOf(Looper.getMainLooper()).idle();
        // The titles on screen, from top to bottom, must equal the stored titles in the same
        // order; with no arguments, both must be empty.
        assertEquals(List.of(titles), IntStream.range(0, ((ViewGroup) view(R.id.my_view_custom)).getChildCount())
                .mapToObj(i -> ((TextView) row(i, R.id.item_title)).getText().toString()).collect(Collectors.toList()));
        assertEquals(List.of(titles), PersonalViewApplication.getInstance().queryAll(Data01.class).stream().map(Data01::getTitle).collect(Collectors.toList()));
    }

    private void menu(int index, int item) {
        tap(row(index, R.id.item_more));
        // The popup item id is the option's index; these tests use 0 to open a record, 1 to rename
        // it and 2 to delete it.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    private static void tap(View view) {
        view.performClick();
        // One second of looper time lets work posted with a delay of up to a second run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void confirm() {
        tap(alert().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private View supportEntry() {
        return ((ViewGroup) view(R.id.my_view_titlebar)).getChildAt(2);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startListsStoredRecordsWithDividers() {
        start("甲", "乙");
        assertRecords("甲", "乙");
        assertEquals("time 乙", ((TextView) row(1, R.id.item_time)).getText().toString());
        // The list lays rows out as a grid whose vertical spacing is the bottom offset of its item
        // decoration, so 25 is the divider height.
        assertEquals(25, ((GridView) view(R.id.my_view_custom)).getVerticalSpacing());
    }

    @Test
    public void rowMenuViewsRenamesAndDeletes() {
        start("甲", "乙", "丙");
        menu(1, 0);
        // Builds the record viewer from the intent that option 0 started, which carries the
        // data_id extra.
        Activity look = Robolectric.buildActivity(Data_Look.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) look.findViewById(R.id.data_look_text)).getText().toString().startsWith("乙\n"));
        menu(0, 1);
        ((EditText) shadowOf(alert()).getView()).setText("丁");
        confirm();
        assertRecords("丁", "乙", "丙");
        assertEquals("修改成功", toast());
        // Deleting from the row menu needs no confirmation, unlike the delete in selection mode.
        menu(1, 2);
        assertRecords("丁", "丙");
        assertEquals("删除成功", toast());
    }

    @Test
    public void selectionTicksDeletesAndBackLeavesIt() {
        start("甲", "乙", "丙", "丁");
        row(1, 0).performLongClick();
        // A long press on any row enters selection mode and shows the select-all box.
        assertEquals(View.VISIBLE, view(R.id.my_view_all).getVisibility());
        tap(view(R.id.my_view_delete));
        assertEquals("没有选择删除条目", toast());
        assertNull(alert());
        // Rows 0 and 2 are ticked, so the second and fourth records remain after the delete.
        tap(row(0, R.id.item_check));
        tap(row(2, R.id.item_check));
        tap(view(R.id.my_view_delete));
        confirm();
        assertRecords("乙", "丁");
        assertEquals(View.GONE, view(R.id.my_view_delete).getVisibility());
        assertEquals("删除成功", toast());
        row(0, 0).performLongClick();
        CheckBox all = (CheckBox) view(R.id.my_view_all);
        tap(all);
        assertTrue(((CheckBox) row(1, R.id.item_check)).isChecked());
        assertEquals("取消全选", all.getText().toString());
        tap(all);
        assertFalse(((CheckBox) row(0, R.id.item_check)).isChecked());
        assertEquals("全选", all.getText().toString());
        // The first back press only leaves selection mode, and the second finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, row(0, R.id.item_check).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addSavesPickedPictureAndTitle() throws Exception {
        shadowOf(PersonalViewApplication.getInstance()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The picker lists the folder sorted, so the empty a.png comes first and b.png, a real
        // image, comes second, which clickOnItem(1) picks.
        new File(pictures, "a.png").createNewFile();
        Files.copy(Path.of("src/main/res/drawable/add_item_pic.png"), new File(pictures, "b.png").toPath());
        start();
        tap(view(R.id.my_view_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView icon = dialog.findViewById(R.id.add_item_icon);
        EditText title = dialog.findViewById(R.id.add_item_title);
        View sure = dialog.findViewById(R.id.add_item_sure);
        tap(sure);
        assertEquals("图片还没选！", toast());
        tap(icon);
        shadowOf(alert()).clickOnItem(1);
        // Glide decodes off the main thread, so this waits up to 200 × 10 ms for its drawable and
        // idles the looper so that the result is delivered.
        for (int i = 0; i < 200 && !(icon.getDrawable() instanceof GlideDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A title made only of a space is rejected as empty.
        title.setText(" ");
        tap(sure);
        assertEquals("标题不能为空！", toast());
        assertRecords();
        title.setText("新");
        tap(sure);
        assertRecords("新");
        Data01 saved = PersonalViewApplication.getInstance().queryAll(Data01.class).get(0);
        // The saved record keeps the picked file's path along with fixed type and author values.
        assertEquals(List.of(new File(pictures, "b.png").getPath(), "个人", "自己"),
                List.of(saved.getIconpath(), saved.getType(), saved.getAuthor()));
        Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(saved.getTime());
        // The time string is parsed with TimeUtils' pattern and must lie within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - time.getTime()) < 60000);
    }

    @Test
    public void addAsksForStorageAndOnHwChecksReadAlone() {
        // Only read access is granted: by default, adding is refused after the permission prompt,
        // while on the HW channel the add dialog opens.
        shadowOf(PersonalViewApplication.getInstance()).grantPermissions(READ_EXTERNAL_STORAGE);
        start();
        tap(view(R.id.my_view_add));
        assertEquals("是否允许我们获取存储权限", shadowOf(alert()).getTitle().toString());
        confirm();
        assertEquals("好吧", toast());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.add_item_icon));
        ADSDK.nowCheckVersion = "HW";
        tap(view(R.id.my_view_add));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.add_item_icon));
    }

    @Test
    public void tipsAndSupportEntry() {
        start();
        assertEquals(View.VISIBLE, view(R.id.myview_tips).getVisibility());
        tap(view(R.id.myview_tips));
        tap(supportEntry());
        assertEquals("感谢支持！", toast());
        ADSDK.mIsGDT = true;
        start();
        // Each call to start builds a new activity, which reads the ADSDK flags afresh.
        assertEquals(View.GONE, view(R.id.myview_tips).getVisibility());
        assertEquals(View.GONE, supportEntry().getVisibility());
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "HW1";
        start();
        assertEquals(View.GONE, supportEntry().getVisibility());
    }
}
