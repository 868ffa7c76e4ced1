/*
 * Tests the car screens against the seeded server, reusing ProfileJobsTest's helpers for taps,
 * popups, gallery picks and text lists. Each test starts from ProfileJobsTest.freshProcess and
 * opens My Cars from a logged-in home. Activities are built one by one with Robolectric. A started
 * activity's intent is taken from the shadow, and its result is handed back with receiveResult.
 * Rows are found by plate text, and list dialogs are answered by item text.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static com.torvalor.szhy.ProfileJobsTest.gallery;
import static com.torvalor.szhy.ProfileJobsTest.popup;
import static com.torvalor.szhy.ProfileJobsTest.tap;
import static com.torvalor.szhy.ProfileJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvalor.szhy.ui.activity.CarCompleteActivity;
import com.torvalor.szhy.ui.activity.CarDetailActivity;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.MyCarListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Adding a car, and my cars: open one, set it in use, delete several. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarJobsTest {

    @Before
    public void setUp() throws Exception {
        ProfileJobsTest.freshProcess();
    }

    @Test
    public void addsACarFromMyCars() throws Exception {
        MyCarListActivity list = myCars();
        tap(list.findViewById(R.id.footer_add_new_car));
        // The form is built from the intent My Cars started for a result, so it gets the same
        // extras.
        Intent adding = shadowOf(list).getNextStartedActivityForResult().intent;
        CarCompleteActivity form = Robolectric.buildActivity(CarCompleteActivity.class, adding).setup().get();
        // The brand item is tapped again until its list dialog shows, since the list may not be
        // ready on the first tap.
        Jobs.await(() -> {
            tap(form, R.id.car_complete_brand_reg);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        choose("解放");
        tap(form, R.id.car_complete_type_reg);
        choose("高栏车");
        tap(form, R.id.car_complete_style_reg);
        choose("小型");
        tap(form, R.id.car_complete_city_reg);
        choose("湘");
        ((EditText) form.findViewById(R.id.car_complete_size)).setText("8");
        ((EditText) form.findViewById(R.id.car_complete_y)).setText("6.8");
        ((EditText) form.findViewById(R.id.car_complete_x)).setText("2.3");
        ((EditText) form.findViewById(R.id.car_complete_z)).setText("1.6");
        ((EditText) form.findViewById(R.id.car_complete_num)).setText("a1234");
        // Licence picture: choose the option from the picture popup, then pick an image through
        // gallery and wait for the dialog to close.
        tap(form, R.id.car_complete_license);
        tap(popup(R.id.dialog_picture_location));
        gallery(form, 40, 30);
        Jobs.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With a five-character plate the form refuses to apply and shows a toast.
        tap(form, R.id.car_complete_apply);
        assertEquals("车牌号格式不正确", toast());
        ((EditText) form.findViewById(R.id.car_complete_num)).setText("a12345");
        // Six characters pass, and the form finishes with a success toast.
        tap(form, R.id.car_complete_apply);
        Jobs.await(form::isFinishing);
        assertEquals("添加成功", toast());
        // Robolectric does not pass the form's result to the list on its own, so the test hands it
        // over.
        shadowOf(list).receiveResult(adding, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The new row shows the province joined to the upper-cased plate, "湘" plus "a12345" giving
        // "湘A12345", and the size as x*y*z, here 2.3*6.8*1.6.
        Jobs.await(() -> texts(list).containsAll(Arrays.asList("解放", "湘A12345", "高栏车", "2.3*6.8*1.6")));
    }

    @Test
    public void setsACarInUseThenDeletesSeveral() throws Exception {
        MyCarListActivity list = myCars();
        tap(row(list, "粤B33333"));
        Intent opening = shadowOf(list).getNextStartedActivityForResult().intent;
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, opening).setup().get();
        assertTrue(texts(detail).containsAll(Arrays.asList("福田", "高栏车", "小型", "2吨", "1.8*3.8*1.8")));
        tap(detail, R.id.car_detail_use);
        Jobs.await(detail::isFinishing);
        shadowOf(list).receiveResult(opening, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The in-use label moves: it is shown on the chosen car's row and hidden on the row that
        // held it before.
        Jobs.await(() -> row(list, "粤B33333").findViewById(R.id.car_list_lable).isShown()
                && !row(list, "粤B12345").findViewById(R.id.car_list_lable).isShown());

        // Each delete is a long press plus the dialog's left button, and the loop waits for the
        // row to vanish before the next one.
        for (String code : new String[]{"粤B12345", "粤B33333"}) {
            row(list, code).performLongClick();
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_left));
            Jobs.await(() -> row(list, code) == null);
        }
        // A new My Cars screen must also lack the deleted cars, which shows the deletes reached
        // the server. The old list still holds the remaining car.
        MyCarListActivity again = myCars();
        Jobs.await(() -> row(again, "粤B22222") != null);
        assertTrue(row(again, "粤B12345") == null && row(again, "粤B33333") == null && row(list, "粤B22222") != null);
    }

    private MyCarListActivity myCars() {
        MainActivity main = ProfileJobsTest.main("13800000001");
        // The drawer entry is tapped again until an activity start is pending, as home may not
        // react to the first tap.
        Jobs.await(() -> {
            tap(main, R.id.home_left_mycar);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        MyCarListActivity list = Jobs.next(main, MyCarListActivity.class);
        // Wait until the list has rendered its footer before returning it.
        Jobs.await(() -> list.findViewById(R.id.footer_add_new_car) != null);
        return list;
    }

    /** The row showing the plate, or null. */
    private View row(MyCarListActivity list, String code) {
        // Only attached children are searched, so a row scrolled off screen also yields null.
        RecyclerView rows = list.findViewById(R.id.mycarlist_recycleview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView plate = rows.getChildAt(i).findViewById(R.id.car_list_num);
            if (plate != null && code.equals(plate.getText().toString())) return rows.getChildAt(i);
        }
        return null;
    }

    /** Picks the item with this text in the list dialog shown. */
    private void choose(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The loop ends only on a match, so the text must be one of the dialog's items.
        for (int i = 0; ; i++) {
            if (text.equals(dialog.getListView().getAdapter().getItem(i).toString())) {
                shadowOf(dialog.getListView()).performItemClick(i);
                break;
            }
        }
        // Clicking an item must close the dialog before the next field is opened.
        assertFalse(dialog.isShowing());
    }
}
