package com.welroza.akramedia.Adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are pre-built views, not fragments. A view passed to setData must not already have a
 * parent, because instantiateItem adds it to the container.
 */
public class HomeAdapters extends PagerAdapter
{
    private List<View> viewList = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    /**
     * @param postersList acts source list as backend,
     *                    each time we won't recreate list,
     *                    but we will update existing one
     */
    public void setData(List<View> postersList)
    {
        // Cleared first, so a null or empty list leaves the pager with zero pages. References are
        // copied, so later changes to the caller's list are not seen.
        viewList.clear();
        if (null != postersList && !postersList.isEmpty())
        {
            viewList.addAll(postersList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    List<View> getData()
    {
        if (viewList == null)
        {
            viewList = new ArrayList<>();
        }
        return viewList;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // setData() calls notifyDataSetChanged(),
        // getItemPosition must return POSITION_NONE to allow updating/adding data dynamically independently of user interaction.
        // The reason why views are reused is because getItemPosition returns POSITION_UNCHANGED by default.
        return POSITION_NONE;
    }
}
