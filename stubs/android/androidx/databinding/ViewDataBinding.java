// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime), which Maven Central does
// not serve. Subclasses wire their view model into the views in executeBindings(), which runs again
// whenever the lifecycle owner changes.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        executeBindings();
    }

    /**
     * Empty here, so subclasses need not override it; the library declares it abstract.
     */
    protected void executeBindings() {
    }
}
