package com.ralvovel.functionx.view.stakecard;

/**
 * Abstraction over a view's scroll offset. Implementations read and set X and Y directly, and
 * scrollViewTo moves to an absolute destination.
 */
public interface ScrollDelegate {

    /**
     * Custom ScrollView scrolls a dedicated amount.
     *
     * @param destX the destination x coordinates
     * @param destY the destination y coordinates
     */
    void scrollViewTo(int destX, int destY);

    /**
     * Get the X position of the view
     *
     * @return view's X position
     */
    int getViewScrollX();

    /**
     * Get the Y position of the view
     *
     * @return view's Y position
     */
    int getViewScrollY();

    /**
     * Set the X position of the view
     *
     * @param destX the destination x coordinates
     */
    void setViewScrollX(int destX);

    /**
     * Set the Y position of the view
     *
     * @param destY the destination y coordinates
     */
    void setViewScrollY(int destY);
}
