// Stand-in for androidx.databinding.ObservableArrayList (databinding-runtime), which Maven Central
// does not serve: an ArrayList that tells its callbacks which range was inserted or removed.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Only add, addAll and clear notify here; the library's list also reports remove, set and indexed
 * add or addAll, which stay silent in this stub.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final List<OnListChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyInserted(size() - 1, 1);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) {
            notifyInserted(start, size() - start);
        }
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            for (OnListChangedCallback callback : new ArrayList<>(callbacks)) {
                callback.onItemRangeRemoved(this, 0, count);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyInserted(int start, int count) {
        for (OnListChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onItemRangeInserted(this, start, count);
        }
    }
}
