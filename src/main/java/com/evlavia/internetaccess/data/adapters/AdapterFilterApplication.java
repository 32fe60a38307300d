/*
 * Lists installed applications, each with its name, its icon loaded through Coil, and a switch
 * that shows whether the app is allowed. A switch starts checked unless the app's package name
 * appears in notAllowedApps, or, once change has been called, it follows a single value applied to
 * every row. Tapping a switch reports its new checked state and the package name to the onChange
 * callback. The adapter never edits notAllowedApps itself, so keeping that list up to date is the
 * caller's job.
 */
package com.evlavia.internetaccess.data.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.data.model.InstalledApplication;

import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.databinding.ItemFilterAppBinding;

import coil.ImageLoader;

import kotlin.jvm.functions.Function2;

import coil.Coil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import coil.request.ImageRequest;

public final class AdapterFilterApplication extends RecyclerView.Adapter<AdapterFilterApplication.ViewHolderFilterApplication> {
    private final List<InstalledApplication> packages;
    /**
     * Package names whose switch starts unchecked. This is read only when isEnableAll is null.
     */
    private final ArrayList<String> notAllowedApps;

    /**
     * Null until change is called. After that, it overrides notAllowedApps for every row.
     */
    private Boolean isEnableAll;
    /**
     * Receives the switch's checked state after a tap and the app's package name.
     */
    private Function2<? super Boolean, ? super String, Unit> onChange;

    public AdapterFilterApplication(List<InstalledApplication> list, ArrayList<String> arrayList, Function2<? super Boolean, ? super String, Unit> onChange) {
        Intrinsics.checkNotNullParameter(list, "packages");
        Intrinsics.checkNotNullParameter(arrayList, "notAllowedApps");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        this.packages = list;
        this.notAllowedApps = arrayList;
        this.onChange = onChange;
    }

    /**
     * Entry point used by each switch's click listener. It forwards to notifyChange.
     */
    public static void onSwitchClicked(AdapterFilterApplication adapter, ItemFilterAppBinding binding, InstalledApplication item, View view) {
        notifyChange(adapter, binding, item, view);
    }

    // Reports the switch state for the item's package to the change callback.
    private static void notifyChange(AdapterFilterApplication adapter, ItemFilterAppBinding binding, InstalledApplication item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(item, "$item");
        // isChecked is read after the click has toggled the switch, so the callback gets the new
        // state.
        adapter.onChange.invoke(binding.switchControl.isChecked(), item.getPackageName());
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void change(boolean enableAll) {
        this.isEnableAll = enableAll;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.packages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderFilterApplication viewHolderFilterApplication, int position) {
        Intrinsics.checkNotNullParameter(viewHolderFilterApplication, "holder");
        InstalledApplication installedApplication = this.packages.get(position);
        ItemFilterAppBinding binding = viewHolderFilterApplication.getBinding();
        binding.appTitle.setText(installedApplication.getName());
        ImageView imageView = binding.appLogo;
        Intrinsics.checkNotNullExpressionValue(imageView, "appLogo");
        // The icon is loaded asynchronously into the row's ImageView through the shared Coil image
        // loader for that context.
        ImageLoader engine = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(installedApplication.getIcon());
        builder.target(imageView);
        engine.enqueue(builder.build());
        boolean checked;
        // An explicit enable-all value takes priority over the per-app list.
        Boolean enableAll = this.isEnableAll;
        if (enableAll != null) {
            checked = enableAll.booleanValue();
        } else {
            ArrayList<String> arrayList = this.notAllowedApps;
            boolean listed = false;
            // This scans notAllowedApps for the row's package name, and an empty list skips the
            // scan. Example: with ["com.a"], a row for "com.a" sets listed to true.
            if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                Iterator<String> it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(it.next(), installedApplication.getPackageName())) {
                        listed = true;
                        break;
                    }
                }
            }
            // XOR with true negates the result: a listed app shows unchecked and any other app
            // shows checked.
            checked = listed ^ true;
        }
        SwitchMaterial switchMaterial = binding.switchControl;
        switchMaterial.setChecked(checked);
        // The listener is set again on each bind because holders are recycled. This way a tap
        // always reports the item currently bound to the row.
        switchMaterial.setOnClickListener(view -> onSwitchClicked(this, binding, installedApplication, view));
    }

    @Override
    public ViewHolderFilterApplication onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_app, viewGroup, false);
        int id = R.id.appLogo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.appLogo);
        if (imageView != null) {
            id = R.id.appTitle;
            TextView appTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.appTitle);
            if (appTitle != null) {
                // The layout id is spelled switchControll; the binding exposes the view as
                // switchControl.
                id = R.id.switchControll;
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.switchControll);
                if (switchMaterial != null) {
                    return new ViewHolderFilterApplication(new ItemFilterAppBinding((LinearLayout) inflate, imageView, appTitle, switchMaterial));
                }
            }
        }
        // Names the first missing child, in this order: appLogo, appTitle, then the switch.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static final class ViewHolderFilterApplication extends RecyclerView.ViewHolder {
        private final ItemFilterAppBinding binding;

        public ViewHolderFilterApplication(ItemFilterAppBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }


        public final ItemFilterAppBinding getBinding() {
            return this.binding;
        }
    }
}
