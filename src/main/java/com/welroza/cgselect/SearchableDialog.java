/*
 * Builds the dialog's views in code on each show call: a search EditText above a ListView whose
 * adapter is backed by a copy of the given items. A TextWatcher refills that copy on every change.
 * The click handler maps a tapped row back to its place in the original list, so the caller's list
 * is never reordered or shortened. Nothing is kept between calls, so each show starts unfiltered.
 */
package com.welroza.cgselect;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A list dialog with a search box above it. Typing filters the rows by title (case-insensitive,
 * Turkish letters); tapping a row closes the dialog and passes the row to OnSearchItemSelected
 * with its position in the list given to the constructor.
 */
public class SearchableDialog {
    private Activity activity;
    private ArrayList<SearchListItem> items;
    private String title;
    private OnSearchItemSelected onSearchItemSelected;

    public SearchableDialog(Activity activity, ArrayList<SearchListItem> items, String title) {
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    /**
     * Optional; without a listener a tap only closes the dialog.
     */
    public void setOnItemSelected(OnSearchItemSelected onSearchItemSelected) {
        this.onSearchItemSelected = onSearchItemSelected;
    }

    public void show() {
        final Locale tr = new Locale("tr");
        // The copy is what filtering clears and refills, leaving items untouched; the adapter
        // reads this list directly.
        final ArrayList<SearchListItem> filtered = new ArrayList<>(items);
        final ArrayAdapter<SearchListItem> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, filtered);

        EditText edtSearch = new EditText(activity);
        edtSearch.setHint("Ara");
        edtSearch.setSingleLine(true);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(edtSearch);
        layout.addView(listView);

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("Kapat", null)
                .create();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank query matches every title and so restores the full list, but items with
                // a null title are dropped on any text change.
                String aranan = s.toString().trim().toLowerCase(tr);
                filtered.clear();
                for (SearchListItem item : items) {
                    if (item.getTitle() != null && item.getTitle().toLowerCase(tr).contains(aranan)) {
                        filtered.add(item);
                    }
                }
                // The adapter holds filtered itself, so a notify is enough to redraw it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts rows of the filtered list, and indexOf turns the item back into
                // its position in items. It compares by reference, since SearchListItem has no
                // equals, and gives the first index if the same object appears twice.
                SearchListItem item = filtered.get(position);
                dialog.dismiss();
                if (onSearchItemSelected != null) {
                    onSearchItemSelected.onClick(items.indexOf(item), item);
                }
            }
        });
        dialog.show();
    }
}
