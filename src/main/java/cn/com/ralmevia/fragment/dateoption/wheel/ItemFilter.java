/*
 * Tests whether an adapter position lies in the half-open range from first to first plus count.
 */
package cn.com.ralmevia.fragment.dateoption.wheel;

/**
 * The positions a wheel keeps laid out: count positions from first on. WheelRecycler takes the
 * views of every other position out of the container.
 */
class ItemFilter {

    private int first;
    private int count;

    ItemFilter(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public boolean contains(int position) {
        // With first 3 and count 7 the range is 3 to 9, and 10 falls outside.
        return position >= first && position < first + count;
    }
}
