/*
 * Robolectric UI tests for editing an existing contract. openEditForm seeds contract 11 in the
 * fake backend with one photo URL. It then goes from the contract list through the info screen
 * into AddContractActivity, and returns once the photo grid has loaded. One test checks the
 * prefilled fields and that saving updates that same record instead of adding one. The other
 * checks that a save refused for a duplicate number keeps the photo list for a successful retry.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;

import org.junit.Test;

import java.time.LocalDate;

public class EditContractTest extends SignedInTest {

    /** Opens market 1's newest contract (HT2025-006, 仓库租赁, one photo) and its edit form, filled. */
    private AddContractActivity openEditForm() {
        // Stores exactly one photo URL, built on the backend's own base URL, so the form can load
        // it and the last assert can compare the same string.
        backend.find("contracts", "id", 11).put("urls", new JSONArray().fluentAdd(backend.url() + "files/a.jpg"));
        ContractListActivity list = openTile("admin", "合同管理", ContractListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Ten rows are expected on the first page; tapping position 0 before the adapter fills
        // would find no row to click.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // Lays the list out so that row 0 has a view holder, since
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        shown(list, "");
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        ContractInfoActivity info = next(list, ContractInfoActivity.class);
        // On the info screen scan_text opens the edit form; on the form the same id saves, as the
        // first test shows.
        click(info.findViewById(R.id.scan_text));
        AddContractActivity form = next(info, AddContractActivity.class);
        GridView photos = form.findViewById(R.id.grid_view);
        // Two grid items for one stored photo; reaching this count means the seeded photo from
        // contract 11 has been loaded.
        waitUntil(() -> photos.getAdapter().getCount() == 2);
        return form;
    }

    @Test
    public void formIsFilledAndSavingChangesThatContract() {
        AddContractActivity form = openEditForm();
        assertEquals("HT2025-006", ((TextView) form.findViewById(R.id.contract_numid)).getText().toString());
        assertEquals("刘强", ((TextView) form.findViewById(R.id.contract_name)).getText().toString());
        assertEquals("2035-06-11", ((TextView) form.findViewById(R.id.contract_end_time_text)).getText().toString());
        assertEquals("仓库租赁", ((Spinner) form.findViewById(R.id.contract_type_spinner)).getSelectedItem().toString());
        // Kept so the end of the test can prove the save edited contract 11 rather than inserting
        // a new contract.
        int count = backend.list("contracts").size();
        // Only the end date changes, from 2035-06-11 to 2036-06-30; every other saved field must
        // keep its loaded value.
        pickDate(form.findViewById(R.id.contract_end_time), LocalDate.of(2036, 6, 30));
        shown(form, "");  // lays out: the spinner reports its selection
        click(form.findViewById(R.id.scan_text));
        waitToast("保存成功");
        JSONObject saved = backend.find("contracts", "id", 11);
        assertEquals("2036-06-30", saved.getString("end_time"));
        assertEquals("仓库租赁", saved.getString("agreement_type"));
        assertEquals("HT2025-006", saved.getString("agreement_id"));
        // The single seeded photo must still be the only one after the save.
        assertEquals(1, saved.getJSONArray("urls").size());
        assertEquals(count, backend.list("contracts").size());
    }

    @Test
    public void refusedSaveKeepsThePhotosForTheNextTry() {
        AddContractActivity form = openEditForm();
        EditText number = form.findViewById(R.id.contract_numid);
        number.setText("HT2025-005");  // another contract of market 1 has it
        // This test saves with add_btn; it leads to the same success toast as scan_text in the
        // test above.
        click(form.findViewById(R.id.add_btn));
        // The backend refuses the duplicate number and the form stays open with its loaded photos.
        waitToast("合同编号已存在");
        number.setText("HT2025-007");
        click(form.findViewById(R.id.add_btn));
        waitToast("保存成功");
        JSONObject saved = backend.find("contracts", "id", 11);
        assertEquals("HT2025-007", saved.getString("agreement_id"));
        // Compares the whole array text, so the refused try must neither drop nor duplicate the
        // one original URL.
        assertEquals("[\"" + backend.url() + "files/a.jpg\"]", saved.getString("urls"));
    }
}
