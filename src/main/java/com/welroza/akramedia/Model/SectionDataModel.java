package com.welroza.akramedia.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of the home page list. RecyclerViewDataAdapter picks the row's layout by rowType and
 * shows either the items or, for the slider row, the banners. Serializable because
 * ObjMainFunctionModel holds a list of these.
 */
public class SectionDataModel implements Serializable {

    private String headerTitle;
    private int rowType;
    private ArrayList<SingleItemModel> allItemsInSection;
    private ArrayList<ObjBanner> allBanner;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public int getRowType() {
        return rowType;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public ArrayList<SingleItemModel> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<SingleItemModel> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }

    public ArrayList<ObjBanner> getAllBanner() {
        return allBanner;
    }

    public void setAllBanner(ArrayList<ObjBanner> allBanner) {
        this.allBanner = allBanner;
    }
}
