// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime), which Maven Central does
// not serve. It sets the activity's layout and hands the root to the app's DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This stub binds only the last child, while the library binds every child the layout
        // added.
        View root = content.getChildAt(content.getChildCount() - 1);
        return (T) mapper.getDataBinder(root, layoutId);
    }
}
