package androidx.databinding;

import android.view.View;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.databinding.ActivityAppIdentityBindingImpl;
import com.evlavia.internetaccess.databinding.ActivitySettingsBindingImpl;
import com.evlavia.internetaccess.databinding.ActivitySplitTunnelingBindingImpl;

/**
 * The app's data-binding mapper, which DataBindingUtil creates by this name; the data-binding
 * compiler (not run here: view and data binding stay off in the build) would generate it. It
 * maps the app's three data-binding layouts (their root tag "layout/<name>_0") to their binding
 * classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if (layoutId == R.layout.activity_settings && "layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_split_tunneling && "layout/activity_split_tunneling_0".equals(tag)) {
            return new ActivitySplitTunnelingBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_app_identity && "layout/activity_app_identity_0".equals(tag)) {
            return new ActivityAppIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (String.valueOf(tag)) {
            case "layout/activity_settings_0": return R.layout.activity_settings;
            case "layout/activity_split_tunneling_0": return R.layout.activity_split_tunneling;
            case "layout/activity_app_identity_0": return R.layout.activity_app_identity;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
