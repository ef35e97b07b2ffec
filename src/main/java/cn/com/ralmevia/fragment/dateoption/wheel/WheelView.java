/*
 * Holds the selection as currentItem, the adapter index between the centre lines, plus
 * scrollingOffset, the pixel shift not yet turned into an item change. doScroll turns whole rows
 * of offset into item changes, and onDraw places the rows from both values. onMeasure and onDraw
 * both call buildItems, so itemsLayout holds only the rows in view. A new adapter goes through
 * invalidateWheel, which drops the rows and the cached row height. setCurrentItem changes the
 * selection silently; only the notify methods reach listeners.
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.ralmevia.fragment.dateoption.adapter.WheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel over a WheelAdapter with the current item in the middle. Drags and flings go
 * through WheelScroller and come back as doScroll calls; when the wheel has come to rest on an
 * item, the listeners are told. The item views sit in a LinearLayout that the wheel measures and
 * draws itself, shifted by scrollingOffset.
 */
public class WheelView extends View {

    /**
     * Rows shown when the layout leaves the height to the wheel.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Row height in dp, used only when a row measures as 0.
     */
    private static final int DEFAULT_ITEM_HEIGHT = 40;

    /**
     * Kept between 0 and the item count minus 1 whenever the adapter has items.
     */
    private int currentItem = 0;
    /**
     * Cached row height in pixels; 0 means not measured yet, and invalidateWheel(true) sets it
     * back to 0.
     */
    private int itemHeight = 0;

    /**
     * These three are read and written by WheelScrollListener. scrollingOffset is the pixel
     * distance of the content from the rest position of the current item; positive means moved
     * down, toward lower indices.
     */
    boolean scrollingPerformed;
    int scrollingOffset;
    WheelScroller scroller;

    private WheelAdapter viewAdapter;
    /**
     * Registered on whichever adapter is current, so data changes reach this wheel.
     */
    private WheelDataObserver dataObserver = new WheelDataObserver(this);
    private WheelRecycler recycler = new WheelRecycler(this);

    /**
     * One child per position, starting at firstItem. Positions outside the adapter get empty
     * views of the same height.
     */
    private LinearLayout itemsLayout;
    /**
     * Adapter index of the first child of itemsLayout. It can be negative when blank rows sit
     * above item 0.
     */
    private int firstItem;

    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

    private Paint linePaint;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroller reports back through a WheelScrollListener bound to this wheel.
        scroller = new WheelScroller(getContext(), new WheelScrollListener(this));
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint = new Paint();
        linePaint.setColor(Color.GRAY);
        // The stroke width equals the display density in pixels, i.e. 1 dp: density 2 gives 2 px
        // lines.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public WheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * The data observer moves from the old adapter to the new one, and the rows and cached views
     * of the old adapter are dropped. A current item past the new end moves to the last item.
     */
    public void setViewAdapter(WheelAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Passing true also resets the row height, since the new adapter's rows may have a
        // different size.
        invalidateWheel(true);
    }

    /**
     * The date wheels never wrap around.
     */
    boolean isCyclic() {
        return false;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item without telling the listeners. An index outside the adapter is clamped to
     * the first or last item.
     */
    public void setCurrentItem(int index) {
        // With no items the call is ignored and currentItem keeps its old value.
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // With 28 items, 30 becomes 27 and -1 becomes 0.
        if (index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        // Redraws only when the index actually changes.
        if (index != currentItem) {
            currentItem = index;
            invalidate();
        }
    }

    /**
     * Same as addListener; both kinds of listener share one list.
     */
    public void addChangingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addListener(OnWheelChangedListener listener) {
        scrollingListeners.add(listener);
    }

    void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    void notifyScrollingFinished() {
        // Each listener is handed the wheel itself and reads the final index through
        // getCurrentItem.
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    /**
     * With true (new adapter or invalidated data) the cached views and the row height are
     * dropped as well. With false only the laid-out rows are dropped, so they are fetched again
     * from the adapter on the next draw. They are not put back in the caches, because a changed
     * item count would file them under the wrong pool.
     */
    void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            recycler.clearAll();
            itemHeight = 0;
        }
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        // A shorter list pulls the selection in: 30 becomes 27 with 28 items, and 0 with none.
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        // requestLayout is needed because the row height may have changed; invalidate lets the
        // next draw rebuild the rows.
        requestLayout();
        invalidate();
    }

    /**
     * Adds delta to the offset and turns each whole row of it, rounded to the nearest, into a
     * change of the current item: moving down selects lower indices. At either end the item stays
     * and the offset is kept, so justification pulls the wheel back.
     */
    void doScroll(int delta) {
        scrollingOffset += delta;
        int count = getItemsCount();
        if (count == 0) {
            invalidate();
            return;
        }
        int height = getItemHeight();
        // Adding half a row before the division rounds to the nearest row; Java division truncates
        // toward zero, so half takes the offset's sign. With 40 px rows, an offset of 25 gives (25
        // + 20) / 40 = 1 row, which selects the item above and leaves 25 - 40 = -15. An offset of
        // -15 gives (-15 - 20) / 40 = 0, so nothing changes.
        int half = scrollingOffset > 0 ? height / 2 : -height / 2;
        int rows = (scrollingOffset + half) / height;
        int pos = currentItem - rows;
        // At item 0 with offset 25 the wanted position is -1, so rows becomes 0 and all 25 px stay
        // in the offset.
        if (pos < 0) {
            rows = currentItem;
            pos = 0;
        } else if (pos >= count) {
            rows = currentItem - (count - 1);
            pos = count - 1;
        }
        // Only the remainder is kept, so away from the ends the offset never exceeds half a row.
        scrollingOffset -= rows * height;
        currentItem = pos;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled or empty wheel lets the event go to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        // 在可滚动的父布局中，拖动交给滚轮自己处理
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Every event, ACTION_DOWN included, goes to the scroller, and its answer becomes this
        // method's answer.
        return scroller.handleTouch(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are built before measuring, so the width is that of the widest row laid out.
        buildItems();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemsLayout.measure(unspecified, unspecified);
        int width = Math.max(itemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth());
        // The default is five rows: 40 px rows ask for 200 px, which resolveSize then fits to the
        // parent's spec.
        int height = Math.max(getItemHeight() * VISIBLE_ITEMS, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The rows are laid out at the wheel's width and drawn so that the current item's row is
     * centred, moved by scrollingOffset. Two lines mark the middle row.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        if (getItemsCount() > 0) {
            // Rows are rebuilt on every draw, since currentItem or scrollingOffset may have moved
            // since the last one.
            buildItems();
            // The width is exact so every row spans the wheel; the height is left free so the
            // layout is as tall as its rows.
            itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
            // With a 200 px view, 40 px rows, current item 5 and firstItem 2, top is 80 - 120 + 0
            // = -40. Child 3, which is item 5, then lands at 80, between the lines at 80 and 120.
            int top = (getHeight() - height) / 2 - (currentItem - firstItem) * height + scrollingOffset;
            canvas.save();
            canvas.translate(0, top);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        // The lines are drawn even with no items, using the fallback row height.
        int lineTop = (getHeight() - height) / 2;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, linePaint);
        canvas.drawLine(0, lineTop + height, getWidth(), lineTop + height, linePaint);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * The height of the adapter's first row, measured once per adapter: its layout height when
     * the item layout fixes one, else its natural height.
     */
    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (getItemsCount() > 0) {
            // Row 0 stands in for every row, so all rows are laid out at this one height.
            View sample = viewAdapter.getView(0, null, itemsLayout);
            ViewGroup.LayoutParams params = sample.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            sample.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
            itemHeight = sample.getMeasuredHeight();
        }
        // A zero height falls back to 40 dp; at density 2 that is 80 px.
        if (itemHeight <= 0) {
            itemHeight = (int) (DEFAULT_ITEM_HEIGHT * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    /**
     * Makes itemsLayout hold exactly the rows that can show: enough above and below the current
     * item to fill the wheel, plus the rows the offset uncovers. Rows that moved out go to the
     * recycler, and new rows take views from it.
     */
    private void buildItems() {
        if (viewAdapter == null) {
            itemsLayout.removeAllViews();
            return;
        }
        int height = getItemHeight();
        // Before the first layout the view has no height yet, so five rows are assumed.
        int viewHeight = getHeight() > 0 ? getHeight() : height * VISIBLE_ITEMS;
        // With 200 px and 40 px rows, half is 200 / 40 / 2 + 1 = 3, so three rows are kept on each
        // side of the current item.
        int half = viewHeight / height / 2 + 1;
        // extra covers the rows the offset uncovers on the side the content moved away from: an
        // offset of 25 with 40 px rows adds 25 / 40 + 1 = 1 row above.
        int extra = Math.abs(scrollingOffset) / height + 1;
        int first = currentItem - half - (scrollingOffset > 0 ? extra : 0);
        int last = currentItem + half + (scrollingOffset < 0 ? extra : 0);

        if (itemsLayout.getChildCount() > 0) {
            // The recycler's return value becomes the adapter index of the first child still kept.
            firstItem = recycler.recycleItems(itemsLayout, firstItem, new ItemFilter(first, last - first + 1));
        }
        // If no row was kept, the range starts fresh at first.
        if (itemsLayout.getChildCount() == 0) {
            firstItem = first;
        }
        // Missing rows above are inserted at the top one at a time, each one index lower.
        while (firstItem > first) {
            firstItem--;
            addItemView(firstItem, 0);
        }
        // Rows are then appended after the last kept child until last is reached.
        for (int index = firstItem + itemsLayout.getChildCount(); index <= last; index++) {
            addItemView(index, itemsLayout.getChildCount());
        }
    }

    private void addItemView(int index, int position) {
        View view;
        // Only indices inside the adapter ask it for a view, and it is offered a recycled row to
        // reuse.
        if (index >= 0 && index < getItemsCount()) {
            view = viewAdapter.getView(index, recycler.getItemView(), itemsLayout);
        } else {
            // Positions before 0 or past the end get blank views, so the rows keep their spacing
            // at both ends.
            view = recycler.getEmptyView();
            if (view == null) {
                view = new View(getContext());
            }
        }
        // Every row gets the cached row height, so the layout's height is the row count times that
        // height.
        itemsLayout.addView(view, position,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight()));
    }
}
