/*
 * Abstract BaseAdapter base whose setItems(List) hook has an empty body for subclasses to
 * override.
 */
package controller.adapters;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class AbstractListAdapter extends BaseAdapter {
    public void setItems(List items) {
    }
}
