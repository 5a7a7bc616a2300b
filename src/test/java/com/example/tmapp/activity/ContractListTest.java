/*
 * Tests the 合同管理 contract list. It covers paging ten rows at a time, filtering by contract type,
 * state and signing-date range, and the refusals for a reversed range or a filter with no matches.
 * row reads one text view from the row at a given adapter position, so a filter result can be
 * checked field by field.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class ContractListTest extends SignedInTest {

    private ContractListActivity openList() {
        return openTile("admin", "合同管理", ContractListActivity.class);
    }

    private static String row(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesAndFiltersByTypeStateAndSigningDate() {
        ContractListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        // autoLoadMore requests the next page, which adds a single contract and brings the count
        // to 11.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);

        Spinner types = list.findViewById(R.id.contract_spinner);
        // Contract types load asynchronously, so the spinner's adapter is awaited before its count
        // and selection are used.
        waitUntil(() -> types.getAdapter() != null);
        assertEquals(2, types.getCount());  // market 1's types only
        types.setSelection(1);
        ((RadioButton) list.findViewById(R.id.contract_lbtn)).setChecked(true);  // 已过期
        pickDate(list.findViewById(R.id.contract_start_time), LocalDate.of(2024, 1, 1));
        pickDate(list.findViewById(R.id.contract_end_time), LocalDate.of(2024, 12, 31));
        shown(list, "");  // lays out: the spinner reports its selection
        click(list.findViewById(R.id.btn_ok));
        // Type index 1, state 已过期 and a 2024 signing range leave one contract, HT2024-003, showing
        // 0 days left.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        shown(list, "");
        assertEquals("HT2024-003", row(rows, 0, R.id.contract_id));
        assertEquals("仓库租赁", row(rows, 0, R.id.item_name));
        assertEquals("已过期", row(rows, 0, R.id.conteact_type));
        assertEquals("0", row(rows, 0, R.id.last_day));
        assertEquals("王经理", row(rows, 0, R.id.item_user_name));
    }

    @Test
    public void startAfterEndIsRefusedAndNoMatchSaysSo() {
        ContractListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        pickDate(list.findViewById(R.id.contract_start_time), LocalDate.of(2025, 2, 1));
        pickDate(list.findViewById(R.id.contract_end_time), LocalDate.of(2025, 1, 31));
        click(list.findViewById(R.id.btn_ok));
        // A start date after the end date is refused without reloading, so the list still holds
        // its ten rows.
        assertEquals("请选择正确的起始日期", ShadowToast.getTextOfLatestToast());
        assertEquals(10, rows.getAdapter().getItemCount());
        pickDate(list.findViewById(R.id.contract_start_time), LocalDate.of(2020, 1, 1));
        pickDate(list.findViewById(R.id.contract_end_time), LocalDate.of(2020, 12, 31));
        click(list.findViewById(R.id.btn_ok));
        // A 2020 range matches nothing, so the list empties and the 商户列表为空 toast appears.
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("商户列表为空", ShadowToast.getTextOfLatestToast());
    }
}
