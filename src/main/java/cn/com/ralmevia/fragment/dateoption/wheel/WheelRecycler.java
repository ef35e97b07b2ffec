/*
 * Keeps removed wheel item views in two caches so that later layouts can reuse them: one for real
 * adapter positions and one for positions outside the adapter range on a non-cyclic wheel.
 * recycleItems removes children that the filter rejects and pushes each into the matching cache,
 * and getItemView and getEmptyView pop from the head of a cache. Each list is created on its first
 * push, and a pop from a missing or empty list returns null.
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class WheelRecycler {

    private WheelView wheel;

    private List emptyViews;
    private List itemViews;


    public WheelRecycler(WheelView wv) {
        wheel = wv;
    }

    private View popView(List cache) {
        View view = null;
        if (cache != null && cache.size() > 0) {
            view = (View)cache.get(0);
            cache.remove(0);
        }
        return view;
    }

    private List pushView(View view, List cacheViews) {
        if (cacheViews == null) {
            cacheViews = new LinkedList();
        }
        cacheViews.add(view);
        return cacheViews;
    }

    private void recycleView(View view, int index) {
        int count = wheel.getViewAdapter().getItemsCount();
        // An out-of-range position is cached as empty only when the wheel is not cyclic; on a
        // cyclic wheel its view goes to the item cache.
        if ((index < 0 || index >= count) && !wheel.isCyclic()) {
            emptyViews = pushView(view, emptyViews);
        } else {
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            itemViews = pushView(view, itemViews);
        }
    }

    /**
     * index tracks the adapter position of child i, and i advances only when a child is kept,
     * because a removal shifts the next child into slot i. Example: firstItem 5, with children for
     * 5, 6 and 7, and a filter keeping 6 and 7, removes the child for 5 from slot 0 and returns 6.
     */
    public int recycleItems(LinearLayout container,int firstItem,ItemFilter filter) {
        int index = firstItem;
        for(int i = 0; i < container.getChildCount();) {
            if (!filter.contains(index)) {
                recycleView(container.getChildAt(i), index);
                container.removeViewAt(i);
                if (i == 0) {
                    firstItem++;
                }
            } else {
                i++;
            }
            index++;
        }
        return firstItem;
    }

    public View getItemView() {
        return popView(itemViews);
    }

    public View getEmptyView() {
        return popView(emptyViews);
    }

    public void clearAll() {
        if (itemViews != null) {
            itemViews.clear();
        }
        if (emptyViews != null) {
            emptyViews.clear();
        }
    }
}
