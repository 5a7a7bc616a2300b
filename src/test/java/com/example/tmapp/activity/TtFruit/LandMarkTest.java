/*
 * Tests of the landmark screens as the admin against the in-memory backend: the paged and filtered
 * list, adding, editing and deleting landmarks, the type popup, and the QR code page with its
 * image saving. openList opens the tile and waits for rows. openRow, popup, tap and find locate
 * views by their shown text, and popup also lays out the popup so that its RecyclerView rows
 * exist. InSpectionTest reuses find and popup.
 */
package com.example.tmapp.activity.TtFruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class LandMarkTest extends SignedInTest {

    @Test
    public void listFiltersByTypeAndNumberAndPages() {
        for (int i = 0; i < 10; i++) {
            // Ten extra landmarks of type 3 for market 1 push the market past one page: the first
            // load shows 10 rows, and loading more brings in the 3 seeded ones, 13 in all.
            backend.list("landmarks").add(new JSONObject().fluentPut("id", 100 + i).fluentPut("market_id", 1)
                    .fluentPut("landmarkId", "9" + i).fluentPut("landmarkName", "摊位" + i).fluentPut("landmarkTypeId", 3));
        }
        LandMarkActivity screen = openList();
        RecyclerView rcy = screen.findViewById(R.id.rcy);
        assertEquals(10, rcy.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> rcy.getAdapter().getItemCount() == 13);

        click(screen.findViewById(R.id.ins_ads));
        // Picking 配电箱 and searching leaves the single seeded landmark of that type.
        tap(popup(), "配电箱");
        assertEquals("配电箱", ((TextView) screen.findViewById(R.id.ins_ads)).getText().toString());
        click(screen.findViewById(R.id.iv_serch));
        waitUntil(() -> rcy.getAdapter().getItemCount() == 1);
        assertTrue(shown(screen, "A区配电箱") != null);
        // The latest dialog is the progress dialog; its listener records whether loading more
        // shows it again.
        Dialog progress = ShadowDialog.getLatestDialog();
        AtomicBoolean asked = new AtomicBoolean();
        progress.setOnShowListener(d -> asked.set(true));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more once the last page is reached shows and hides the progress dialog but adds
        // no rows.
        waitUntil(() -> asked.get() && !progress.isShowing());
        assertEquals(1, rcy.getAdapter().getItemCount());

        click(screen.findViewById(R.id.ins_ads));
        tap(popup(), "消防栓");
        ((EditText) screen.findViewById(R.id.landmark_num)).setText("1002");
        // The type 消防栓 together with number 1002 narrows the list to 北门消防栓.
        click(screen.findViewById(R.id.iv_serch));
        waitUntil(() -> rcy.getAdapter().getItemCount() == 1 && shown(screen, "北门消防栓") != null);
    }

    @Test
    public void createNeedsNameAndNumberAndShowsInTheList() {
        LandMarkActivity list = openList();
        click(list.findViewById(R.id.scan_img));
        AddLandMarkActivity add = next(list, AddLandMarkActivity.class);
        // An empty form is refused with a toast.
        click(add.findViewById(R.id.tv_commit));
        assertEquals("请补充地表信息", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.lm_name)).setText("南门公厕");
        ((EditText) add.findViewById(R.id.lm_num)).setText("4001");
        click(add.findViewById(R.id.add_type));
        tap(popup(), "公厕");
        click(add.findViewById(R.id.tv_commit));
        waitUntil(add::isFinishing);
        // The new landmark is saved for market 1 with type id 3, the id of the 公厕 type chosen in
        // the popup.
        JSONObject saved = backend.find("landmarks", "landmarkId", "4001");
        assertEquals("南门公厕", saved.getString("landmarkName"));
        assertEquals("3", saved.getString("landmarkTypeId"));
        assertEquals(1, saved.getIntValue("market_id"));

        // Restarting the list makes it reload, so the new landmark shows.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        waitUntil(() -> shown(list, "南门公厕") != null);
    }

    @Test
    public void editKeepsNumbersUnique() throws Exception {
        LandMarkActivity list = openList();
        AddLandMarkActivity edit = openRow(list, "东门消防栓", R.id.tv_change, AddLandMarkActivity.class);
        EditText num = edit.findViewById(R.id.lm_num);
        assertEquals("1001", num.getText().toString());
        assertEquals("消防栓", ((TextView) edit.findViewById(R.id.add_type)).getText().toString());
        num.setText("1002");
        // Number 1002 already belongs to another landmark, so saving is refused and the screen
        // stays open.
        click(edit.findViewById(R.id.tv_commit));
        waitToast("地标编号已存在");
        assertTrue(!edit.isFinishing());

        num.setText("1009");
        ((EditText) edit.findViewById(R.id.lm_name)).setText("东门新消防栓");
        // A free number saves, changing both the number and the name of row 1.
        click(edit.findViewById(R.id.tv_commit));
        waitUntil(edit::isFinishing);
        JSONObject row = backend.find("landmarks", "id", 1);
        assertEquals("1009", row.getString("landmarkId"));
        assertEquals("东门新消防栓", row.getString("landmarkName"));
    }

    @Test
    public void deleteRemovesTheLandmark() throws Exception {
        LandMarkActivity list = openList();
        AddLandMarkActivity edit = openRow(list, "北门消防栓", R.id.tv_change, AddLandMarkActivity.class);
        // Deleting from the edit screen removes the row numbered 1002.
        click(edit.findViewById(R.id.tv_del));
        waitUntil(edit::isFinishing);
        assertNull(backend.find("landmarks", "landmarkId", "1002"));
    }

    @Test
    public void typesAreAddedAndDeletedInThePopup() {
        LandMarkActivity list = openList();
        click(list.findViewById(R.id.scan_img));
        AddLandMarkActivity add = next(list, AddLandMarkActivity.class);
        click(add.findViewById(R.id.add_type));
        View pop = popup();
        // The 消防栓 type still has landmarks, so its deletion is refused; deleting 公厕 succeeds, and
        // the type leaves both the backend and the popup.
        click(find(pop, "消防栓").findViewById(R.id.iv_del));
        waitToast("该类型下还有地标，不能删除");
        click(find(pop, "公厕").findViewById(R.id.iv_del));
        waitUntil(() -> backend.find("landmark_types", "typeName", "公厕") == null && find(popup(), "公厕") == null);

        ((EditText) pop.findViewById(R.id.et_add)).setText("垃圾站");
        // Adding a type selects it at once in add_type, so the new landmark is saved with the new
        // type's id.
        click(pop.findViewById(R.id.iv_add));
        TextView type = add.findViewById(R.id.add_type);
        waitUntil(() -> "垃圾站".equals(type.getText().toString()));
        ((EditText) add.findViewById(R.id.lm_name)).setText("北门垃圾站");
        ((EditText) add.findViewById(R.id.lm_num)).setText("5001");
        click(add.findViewById(R.id.tv_commit));
        waitUntil(add::isFinishing);
        assertEquals(backend.find("landmark_types", "typeName", "垃圾站").getString("typeId"),
                backend.find("landmarks", "landmarkId", "5001").getString("landmarkTypeId"));
    }

    @Test
    public void codeShowsTheScannedLandmarkAndSavesWithPermission() throws Exception {
        LandMarkActivity list = openList();
        LandMarkInfoActivity info = openRow(list, "北门消防栓", R.id.tv_see, LandMarkInfoActivity.class);
        assertEquals("城东农贸市场", ((TextView) info.findViewById(R.id.market_name)).getText().toString());
        assertEquals("1002", ((TextView) info.findViewById(R.id.num)).getText().toString());
        // Reads the pixels of the QR image and decodes them with ZXing, to check that the code is
        // the landmark's LM2.
        Bitmap qr = ((BitmapDrawable) ((ImageView) info.findViewById(R.id.iv_ewm)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("LM2", code);

        click(info.findViewById(R.id.tv_down));
        // Without storage permission, saving only shows a toast.
        assertEquals("您好，您需要去权限设置里打开相应的权限", ShadowToast.getTextOfLatestToast());
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.tv_down));
        waitToast("图片保存成功");
        // Saving writes exactly one image into the app's folder on external storage.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "huideduo").list().length);
    }

    private LandMarkActivity openList() {
        LandMarkActivity screen = openTile("admin", "地标管理", LandMarkActivity.class);
        // Waits for rows so that callers can find them by their text.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rcy)).getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Clicks the button of the row showing the given name, once the app's 300 ms guard against quick taps has passed. */
    private static <T extends android.app.Activity> T openRow(LandMarkActivity list, String name, int button, Class<T> cls) throws InterruptedException {
        View row = shown(list, name);
        while (row.findViewById(button) == null) row = (View) row.getParent();
        Thread.sleep(300);
        click(row.findViewById(button));
        return next(list, cls);
    }

    /** The content of the popup shown last (the landmark types), laid out. */
    static View popup() {
        // Waits until a popup exists and its list has items, because the types load from the
        // backend.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text1)).getAdapter().getItemCount() > 0);
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Measures at exactly 720 px wide and at most 2000 px tall, then lays out, because
        // RecyclerView creates its row views only during layout and find needs those rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
        return v;
    }

    /** Clicks the list row showing the text. */
    private static void tap(View root, String text) {
        click(find(root, text));
    }

    /** The view that shows the text, or its list row when it is in a list. */
    static View find(View view, String text) {
        // Searches depth-first in child order, and the first view whose text equals the given text
        // wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // When the match sits in a list, returns the RecyclerView item, so that a click
            // reaches the row itself.
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent())
                if (v.getParent() instanceof RecyclerView) return v;
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no view in the tree shows the text.
        return null;
    }
}
