package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (databinding-runtime is not served):
 * a binding that holds its layout's root. It evaluates no binding expressions.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, @NonNull View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
