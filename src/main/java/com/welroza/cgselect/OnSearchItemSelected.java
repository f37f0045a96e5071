/*
 * Callback interface that passes a selected search list item along with its position.
 */
package com.welroza.cgselect;

public interface OnSearchItemSelected {
    public void onClick(int position, SearchListItem item);
}
