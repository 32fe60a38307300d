/*
 * Lists the installed apps that the system marks as games and lets the user tick each one on or
 * off a gaming list kept by Helper. onCreate builds the screen with the search box disabled, then
 * one second later starts LoadAppsTask. That task reads every installed package off the main
 * thread, saves all of them through Helper and hands only the games back to the UI thread. There
 * the results refill the static queriedList, a fresh AppAdapter is attached and search is enabled.
 * Typed text then reaches the adapter's Filter, which narrows the shown rows by name.
 */
package com.evlavia.internetaccess.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class GamesSelection extends AppCompatActivity {

    EditText searchView;
    AppAdapter adapter;
    Helper helper;
    /**
     * Static, so it is shared by every instance of this activity; onPostExecute clears and refills
     * it on each load, and AppAdapter takes its own copy, so later changes here do not reach a
     * live adapter.
     */
    private static ArrayList<AppInfo> queriedList = new ArrayList<>();
    LottieAnimationView loading_animation_split;
    ListView tunneling_apps_list;
    TextView split_tunneling_title, split_tunneling_description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helper is created and its theme applied before setContentView so the layout is inflated
        // with that theme.
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_games_selection);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), GamesSelection::applySystemBarInsets);

        TextView toolbar_title = findViewById(R.id.toolbar_title);
        View toolbar_back = findViewById(R.id.toolbar_back);
        View toolbar = findViewById(R.id.toolbar);
        toolbar_title.setText("Gaming Mode");
        toolbar_back.setOnClickListener(this::onBackClicked);
        toolbar.setOnClickListener(this::onToolbarClicked);

        loading_animation_split = findViewById(R.id.loading_animation_split);
        tunneling_apps_list = findViewById(R.id.tunneling_apps_list);
        split_tunneling_title = findViewById(R.id.split_tunneling_title);
        split_tunneling_description = findViewById(R.id.split_tunneling_description);

        searchView = findViewById(R.id.searchView);
        // Kept disabled until onPostExecute builds the adapter, because the TextWatcher below
        // calls adapter.getFilter() and adapter is null before then.
        searchView.setEnabled(false);
        // The no-argument Handler is bound to the looper of the thread running onCreate, the main
        // thread, so getInstalledApps runs on the UI thread one second later, which is where
        // AsyncTask.execute has to be called.
        new Handler().postDelayed(this::getInstalledApps, 1000);

        searchView.setOnEditorActionListener(this::onSearchEditorAction);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke queues a filter pass on the whole current text; its result
                // arrives later in publishResults.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }


    /**
     * onPreExecute and onPostExecute run on the UI thread and touch the activity's views, while
     * doInBackground runs on a worker thread and uses only the PackageManager, drawableToBitmap
     * and Helper.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, List<AppInfo>> {

        private LoadAppsTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loading_animation_split.setVisibility(View.VISIBLE);
        }

        @Override
        public List<AppInfo> doInBackground(Void... voids) {
            ArrayList<AppInfo> appInfoList = new ArrayList<>();
            ArrayList<AppInfo> this_list = new ArrayList<>();
            PackageManager packageManager = getPackageManager();
            // MATCH_UNINSTALLED_PACKAGES also returns packages that were removed but kept their
            // data, so the saved list can include apps that are no longer installed.
            List<ApplicationInfo> packages = packageManager.getInstalledApplications(
                    PackageManager.GET_META_DATA | PackageManager.MATCH_UNINSTALLED_PACKAGES);

            for (ApplicationInfo packageInfo : packages) {
                String appName = packageManager.getApplicationLabel(packageInfo).toString();
                Drawable appIcon = packageManager.getApplicationIcon(packageInfo);

                // Icons are turned into bitmaps here, off the UI thread, so each row later only
                // has to set a ready Bitmap.
                Bitmap bitmap=drawableToBitmap(appIcon);
                AppInfo appInfo = new AppInfo(appName, packageInfo.packageName, bitmap);

                if (isGameApp(packageInfo, packageManager)) {
                    appInfoList.add(appInfo);
                }
                // Every package, game or not, goes into this_list, which is stored through Helper;
                // only the game subset is returned for display.
                this_list.add(appInfo);
            }
            helper.saveDeviceAllApps(this_list);
            return appInfoList;
        }

        @Override
        public void onPostExecute(List<AppInfo> appInfoList) {
            super.onPostExecute(appInfoList);

            // Runs with the game list on the UI thread; an empty result still gets an adapter, so
            // search works on zero rows, and the message below is shown.
            queriedList.clear();
            queriedList.addAll(appInfoList);
            loading_animation_split.setVisibility(View.GONE);
            tunneling_apps_list.setVisibility(View.VISIBLE);
            adapter = new AppAdapter(queriedList);
            tunneling_apps_list.setAdapter(adapter);
            searchView.setEnabled(true);

            if (appInfoList.isEmpty()) {
                split_tunneling_description.setText("No games found on your device");
                split_tunneling_description.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getInstalledApps() {
        new LoadAppsTask().execute();
    }

    /**
     * A package counts as a game if its FLAG_IS_GAME bit is set or its declared category is
     * CATEGORY_GAME; any exception while reading these fields yields false.
     */
    private boolean isGameApp(ApplicationInfo appInfo, PackageManager packageManager) {
        try {
            if ((appInfo.flags & ApplicationInfo.FLAG_IS_GAME) != 0) {
                return true;
            }

            if (appInfo.category == ApplicationInfo.CATEGORY_GAME) {
                return true;
            }

        } catch (Exception e) {
        }

        return false;
    }


    /**
     * Keeps two lists: appsList, the full copy that filtering searches, and filteredAppsList, the
     * rows currently shown; getCount, getItem and getView all read the filtered one.
     */
    public class AppAdapter extends BaseAdapter {
        private final ArrayList<AppInfo> appsList;
        private final ArrayList<AppInfo> filteredAppsList;
        private Filter filter;

        public AppAdapter(ArrayList<AppInfo> appsList) {
            this.appsList = new ArrayList<>(appsList);
            this.filteredAppsList = new ArrayList<>(appsList);
        }

        @Override
        public int getCount() {
            return filteredAppsList.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredAppsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // IDs are positions within the filtered list, so the same app can get a different ID
            // when the filter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // New rows inflate the layout once and cache their child views in a ViewHolder tag;
            // recycled rows reuse that tag instead of calling findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_split_tunnel_app, parent, false);
                holder = new ViewHolder();
                holder.appName = convertView.findViewById(R.id.app_name);
                holder.image_icon = convertView.findViewById(R.id.image_icon);
                holder.selection = convertView.findViewById(R.id.selection);
                holder.itemRoot = convertView.findViewById(R.id.itemRoot);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AppInfo appInfo = filteredAppsList.get(position);
            holder.appName.setText(appInfo.name);

            holder.image_icon.setImageBitmap(appInfo.getIcon());

            // The tick shows Helper's stored gaming list at bind time, so it is set on every bind,
            // including recycled rows that last showed another app.
            if (helper.isGameAdded(appInfo)) {
                holder.selection.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.drawable.ic_selected));
            } else {
                holder.selection.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.drawable.ic_not_selected));
            }
            // The listener is replaced on every bind so that a recycled row's click acts on the
            // app it now shows, not the one it held before.
            holder.itemRoot.setOnClickListener(v -> onItemClick(appInfo, parent, v));

            return convertView;
        }

        /**
         * Toggles the app's membership in Helper's gaming list and shows a toast;
         * notifyDataSetChanged then rebinds the visible rows so getView reads the new state for
         * the tick icon.
         */
        private void onItemClick(AppInfo appInfo, ViewGroup parent, View view) {
            if (helper.isGameAdded(appInfo)) {
                helper.removeGamingApp(appInfo);
                Toast.makeText(parent.getContext(), "Removed from gaming list!", Toast.LENGTH_SHORT).show();
            } else {
                helper.addGamingApp(appInfo);
                Toast.makeText(parent.getContext(), "Added to gaming list!", Toast.LENGTH_SHORT).show();
            }
            notifyDataSetChanged();
        }

        public Filter getFilter() {
            // Created once and reused, so every later filter call goes through the same Filter.
            if (filter == null) filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<AppInfo> filteredList = new ArrayList<>();

                    if (TextUtils.isEmpty(constraint)) {
                        filteredList.addAll(appsList);
                    } else {
                        // Matching is a case-insensitive substring test: " CHESS" becomes "chess"
                        // and matches a name such as "Chess Club". The trim comes after the
                        // emptiness check, so text made only of spaces becomes an empty pattern,
                        // which every name contains, and all apps are shown.
                        String filterPattern = constraint.toString().toLowerCase().trim();

                        for (AppInfo appInfo : appsList) {
                            if (appInfo.name.toLowerCase().contains(filterPattern)) {
                                filteredList.add(appInfo);
                            }
                        }
                    }

                    results.values = filteredList;
                    results.count = filteredList.size();
                    return results;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    filteredAppsList.clear();
                    filteredAppsList.addAll((ArrayList<AppInfo>) results.values);
                    notifyDataSetChanged();
                }
            };
            return filter;
        }

        public class ViewHolder {
            TextView appName;
            ImageView image_icon;
            ImageView selection;
            FrameLayout itemRoot;

            private ViewHolder() {}
        }
    }

    /**
     * A BitmapDrawable already holds a Bitmap and returns it as is; any other drawable is drawn
     * onto a new ARGB_8888 canvas. Intrinsic sizes below 1, such as the -1 reported by drawables
     * with no fixed size, are raised to 1 because createBitmap rejects non-positive dimensions,
     * which gives a 1x1 bitmap.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Pads the root view by the system bar insets on all four sides and returns the insets
     * unconsumed, so child views still receive them.
     */
    private static WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Adjust the top padding for the status bar; adjust the bottom padding for the navigation bar
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * The back arrow and the toolbar itself both simply close this screen.
     */
    private void onBackClicked(View view) {
        finish();
    }

    private void onToolbarClicked(View view) {
        finish();
    }

    /**
     * The search key only hides the keyboard and consumes the action, since filtering already runs
     * on each keystroke; other actions return false and get the default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            return true;
        }
        return false;
    }

}
