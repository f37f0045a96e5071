/*
 * Stand-in for github.nisrulz.recyclerviewhelper.RVHAdapter: what an adapter does when one of its
 * rows is dragged to another position or swiped away.
 */
package github.nisrulz.recyclerviewhelper;

public interface RVHAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position, int direction);
}
