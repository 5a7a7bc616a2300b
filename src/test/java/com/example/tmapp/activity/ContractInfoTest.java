/*
 * Tests the contract detail screen and its photo viewer using market 1's contracts. openContract
 * opens 合同管理 and waits for the first page of ten rows. It then lays the list out so view holders
 * exist and taps the row at the given position. Row 0 is HT2025-006 and row 1 is HT2025-005.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class ContractInfoTest extends SignedInTest {

    /** Opens the contract in the given row of market 1's list (newest first). */
    private ContractInfoActivity openContract(int position) {
        ContractListActivity list = openTile("admin", "合同管理", ContractListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // The search for an empty string forces a layout pass, so findViewHolderForAdapterPosition
        // returns a holder instead of null.
        shown(list, "");
        click(rows.findViewHolderForAdapterPosition(position).itemView);
        return next(list, ContractInfoActivity.class);
    }

    @Test
    public void showsTheContractAndOpensEachPhoto() {
        String first = backend.url() + "files/a.jpg", second = backend.url() + "files/b.jpg";
        // Contract 11 is given two photo URLs before the list opens, so the photo screen has two
        // images and the second can be checked.
        backend.find("contracts", "id", 11).put("urls", new JSONArray().fluentAdd(first).fluentAdd(second));
        ContractInfoActivity info = openContract(0);
        waitUntil(() -> "HT2025-006".equals(text(info, R.id.contract_id)));
        assertEquals("仓库租赁", text(info, R.id.content_text));
        assertEquals("已签订", text(info, R.id.contract_type));
        assertEquals("城东农贸市场", text(info, R.id.contract_add));
        assertEquals("刘强", text(info, R.id.contract_name));
        assertEquals("330102197506152340", text(info, R.id.contract_card));
        assertEquals("2025-06-12", text(info, R.id.contract_time));
        assertEquals("2035-06-11", text(info, R.id.contract_etime));
        // The remaining-days label counts from today to 2035-06-11, so it changes daily and the
        // expected text is computed the same way.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2035, 6, 11)) + "天", text(info, R.id.contract_dtime));

        click(info.findViewById(R.id.see_imgview));
        ContractActivity photos = next(info, ContractActivity.class);
        // The photo screen is laid out so the holder at position 1 exists. Tapping its image must
        // pass that photo's URL to ImgViewActivity as the imgurl extra.
        shown(photos, "");
        RecyclerView flow = photos.findViewById(R.id.list_view);
        click(flow.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_view));
        assertEquals(second, next(photos, ImgViewActivity.class).getIntent().getStringExtra("imgurl"));
    }

    @Test
    public void contractWithoutPhotosSaysSo() {
        ContractInfoActivity info = openContract(1);
        waitUntil(() -> "HT2025-005".equals(text(info, R.id.contract_id)));
        click(info.findViewById(R.id.see_imgview));
        // A contract without photo URLs answers the tap on see_imgview with a toast and starts no
        // activity.
        assertEquals("没有上传合同照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
