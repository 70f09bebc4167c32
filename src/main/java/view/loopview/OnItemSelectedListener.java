/*
 * Called only after a roll started by touch; setCurrentPosition never calls it.
 */
package view.loopview;

/**
 * Told the index of the item a {@link LoopView} came to rest on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
