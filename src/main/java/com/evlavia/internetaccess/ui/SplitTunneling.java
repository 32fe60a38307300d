/*
 * Lists installed apps in a searchable ListView so the user can mark each one blocked or not, with
 * the blocked state kept through Helper. LoadAppsTask reads the package list on a worker thread,
 * then refills the static queriedList, creates the AppAdapter and enables the search box. Until
 * that point adapter is null, so the text watcher that filters through it must not fire. Typing
 * filters rows by a case-insensitive substring of the app name, and tapping a row flips that app's
 * blocked state and redraws the list.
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
import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;


public class SplitTunneling extends AppCompatActivity {


    /**
     * Static, so its contents outlive this activity. onPostExecute clears and refills it on every
     * load, and the adapter copies it rather than holding on to it.
     */
    public static ArrayList<AppInfo> queriedList = new ArrayList<>();
    Helper helper;
    AppAdapter adapter;
    EditText searchView;
    LottieAnimationView loading_animation_split;
    ListView tunneling_apps_list;
    TextView split_tunneling_title, split_tunneling_description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper = new Helper(this);
        helper.setTheme();

        setContentView(R.layout.activity_split_tunneling_d);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(6));

        TextView title = findViewById(R.id.toolbar_title);
        ImageView heading = findViewById(R.id.toolbar_back);
        FrameLayout parentCons = findViewById(R.id.toolbar);

        title.setText("Split Tunneling");
        // Both the back icon and the whole toolbar frame close the screen.
        heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        parentCons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loading_animation_split = findViewById(R.id.loading_animation_split);
        tunneling_apps_list = findViewById(R.id.tunneling_apps_list);

        split_tunneling_title = findViewById(R.id.split_tunneling_title);
        split_tunneling_description = findViewById(R.id.split_tunneling_description);
        searchView = findViewById(R.id.searchView);

         searchView.setHint(helper.getTranslatedText("search_apps", "Search Apps"));
        split_tunneling_title.setText(helper.getTranslatedText("split_tunneling_title", "Control Your Traffic"));
        split_tunneling_description.setText(helper.getTranslatedText("split_tunneling_description", "Choose which apps will use the VPN and which will use your regular internet connection"));


        // Stays disabled until onPostExecute creates the adapter, because the text watcher below
        // calls adapter.getFilter while adapter is still null.
        searchView.setEnabled(false);

        new Handler().postDelayed(new FailureRunnable(this, 27), 1000);

        searchView.setOnEditorActionListener(new SearchEditorActionListener(this, 5));


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refilters. Filter runs the matching off the main thread and
                // delivers the newest result through publishResults.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        // The application's current-activity reference points at this screen only between onResume
        // and onPause.
        MainApplication.setCurrentActivity(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }

    private static WindowInsetsCompat padViewForSystemBars(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
    public static WindowInsetsCompat applySystemBarInsets(View view, WindowInsetsCompat insets) {
        return padViewForSystemBars(view, insets);
    }

    public static void startAppLoading(SplitTunneling tunneling) {
        tunneling.getInstalledApps();
    }
    public static boolean handleSearchAction(SplitTunneling tunneling, TextView unused, int actionId, KeyEvent event) {
        return tunneling.onSearchAction(unused, actionId, event);
    }
    /**
     * Only the search action is consumed: it hides the soft keyboard and returns true. Any other
     * action returns false, so default handling goes on.
     */
    private boolean onSearchAction(TextView unused, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = searchView.getText().toString();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * Returns the first UTF-16 char as a string, or an empty string for null or empty input; for
     * example "Maps" gives "M".
     */
    public static String getFirstCharacter(String input) {

        if (input == null || input.isEmpty()) {
            return "";
        }
        return String.valueOf(input.charAt(0));
    }
   public class AppAdapter extends BaseAdapter {

        /**
         * appsList is the fixed source for filtering and filteredAppsList holds what the rows
         * show. Both are copies of the constructor argument, so later changes to that list do not
         * reach the adapter.
         */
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

        /**
         * Built on first use and reused afterwards.
         */
        public Filter getFilter() {
            if (filter != null) return filter;
            return filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<AppInfo> filteredList = new ArrayList<>();
                    // An empty constraint restores the whole list. Otherwise the text is
                    // lowercased and trimmed, then matched as a substring of each lowercased name:
                    // "  MAP" becomes "map" and matches "Google Maps". A constraint of only spaces
                    // trims to "", which every name contains, so it also shows all apps.
                    if (TextUtils.isEmpty(constraint)) {
                        filteredList.addAll(appsList);
                    } else {
                        String filterPattern = constraint.toString().toLowerCase().trim();

                        for (AppInfo app : appsList) {
                            if (app.name.toLowerCase().contains(filterPattern)) {
                                filteredList.add(app);
                            }
                        }
                    }
                    results.values = filteredList;
                    results.count = filteredList.size();
                    return results;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread. The shown list is replaced in place and the
                    // ListView is told to redraw.
                    filteredAppsList.clear();
                    filteredAppsList.addAll((ArrayList<AppInfo>) results.values);
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public Object getItem(int position) {
            return filteredAppsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions within the filtered list, so an app's id changes when the filter
            // does.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // View-holder pattern: a row is inflated and its child views cached in the tag only
            // when no recycled view is offered.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.item_split_tunnel_app, parent, false);
                holder = new ViewHolder();
                holder.appName = convertView.findViewById(R.id.app_name);
                holder.image_icon = convertView.findViewById(R.id.image_icon);
                holder.selection = convertView.findViewById(R.id.selection);
                holder.itemRoot = convertView.findViewById(R.id.itemRoot);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AppInfo app = filteredAppsList.get(position);
            holder.appName.setText(app.name);
            holder.image_icon.setImageBitmap(app.getIcon());
            // The tick is recomputed from Helper on every bind, so a recycled row never keeps
            // another app's state.
            if (helper.isAppBlocked(app)) {
                holder.selection.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.drawable.ic_selected));
            } else {
                holder.selection.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.drawable.ic_not_selected));
            }
            // A fresh listener on each bind ties the row to the app now shown in it, not to
            // whichever app the recycled view held before.
            holder.itemRoot.setOnClickListener(new ItemClickListener(this, app, parent, 1));
            return convertView;
        }

        /**
         * Static entry that forwards to the private toggleBlockedState.
         */
        public static void toggleBlockedApp(AppAdapter adapter, AppInfo app, ViewGroup parent, View view) {

            adapter.toggleBlockedState(app, parent, view);
        }

        /**
         * Flips the stored blocked state and shows a matching toast. notifyDataSetChanged then
         * rebinds the rows so the tick icons update.
         */
        private void toggleBlockedState(AppInfo app, ViewGroup parent, View view) {

            if (helper.isAppBlocked(app)) {
                helper.removeBlockedApp(app);
                Toast.makeText(parent.getContext(), "Removed from block list!", Toast.LENGTH_SHORT).show();
            } else {
                helper.addBlockedApp(app);
                Toast.makeText(parent.getContext(), "Added to block list!", Toast.LENGTH_SHORT).show();
            }
            notifyDataSetChanged();
        }

        public class ViewHolder {
            TextView appName;
            FrameLayout itemRoot;
            ImageView selection;
            ImageView image_icon;

            private ViewHolder() {
            }
        }
    }
    /**
     * A BitmapDrawable's own bitmap is returned as is. Anything else is drawn onto a new ARGB_8888
     * bitmap at its intrinsic size, at least one pixel each way.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints into its bounds, so the bounds are set to the whole canvas before
        // drawing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Starts a new LoadAppsTask on each call, since an AsyncTask instance can execute only once.
     */
    private void getInstalledApps() {

        new LoadAppsTask().execute();
    }

    /**
     * Inner class, so it reaches the activity's views and writes adapter and queriedList directly.
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, List<com.evlavia.internetaccess.models.AppInfo>> {

        private LoadAppsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loading animation stays visible until onPostExecute hides it.
            loading_animation_split.setVisibility(View.VISIBLE);
        }

        @Override
        public List<com.evlavia.internetaccess.models.AppInfo> doInBackground(Void... voids) {
            List<com.evlavia.internetaccess.models.AppInfo> appList = new ArrayList<>();
            PackageManager pm = getPackageManager();
            // MATCH_UNINSTALLED_PACKAGES also returns packages that were removed but kept their
            // data.
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA | PackageManager.MATCH_UNINSTALLED_PACKAGES);

            for (ApplicationInfo packageInfo : packages) {
                String appName = pm.getApplicationLabel(packageInfo).toString();
                Drawable appIcon = pm.getApplicationIcon(packageInfo);
                Bitmap iconBitmap = drawableToBitmap(appIcon);
                AppInfo app = new AppInfo(appName, packageInfo.packageName, iconBitmap);

                // Packages that are never offered in the list
                HashSet<String> blockedApps = new HashSet<>(Arrays.asList(new String[]{
                    "com.termux",
                    "com.utorrent.client",
                    "com.delphicoder.flud",
                    "com.kevinforeman.nzb360",
                    "connect.torrentpower",
                    "biz.softwareits.torrentsearchengine",
                    "com.dillongames.magnet_downloader",
                    "idm.internet.download.manager.adm.lite",
                    "com.amnis",
                    "me.fengmlo.qbRemote",
                    "com.gray.pikatorrent",
                    "org.transdroid.lite",
                    "idm.internet.download.manager.plus",
                    "idm.internet.download.manager",
                    "com.ap.transmission.btc",
                    "torrent.search.revolutionv2",
                    "hu.tagsoft.ttorrent.noads",
                    "co.we.torrent",
                    "com.biglybt.android.client",
                    "com.dv.adm",
                    "com.mediaget.android",
                    "org.proninyaroslav.libretorrent",
                    "com.delphicoder.flud.paid",
                    "org.freedownloadmanager.fdm",
                    "in.gopalakrishnareddy.torrent",
                    "com.houseoflife.bitlord",
                    "com.bittorrent.client.pro",
                    "intelligems.torrdroid",
                    "com.utorrent.client.pro",
                    "com.bittorrent.client"
                }));

                // The skip checks run in order: this app's own package, then labels longer than 20
                // characters, then the fixed package set. A package that passes all three is
                // added. For example, a 25-character label is dropped even when its package is not
                // in the set.
                if (packageInfo.packageName.equals(getPackageName())) {
                    // Skip adding the app to the list
                    continue;
                } else if (hasMoreThan30Characters(appName)){
                    // Skip adding the app to the list
                    continue;
                } else if (!blockedApps.contains(packageInfo.packageName)){
                    appList.add(app);
                }
            }
            return appList;
        }

        @Override
        public void onPostExecute(List<com.evlavia.internetaccess.models.AppInfo> appList) {
            super.onPostExecute(appList);

            // Update the queriedList with results from the background task
            queriedList.clear();
            // Runs on the main thread with the task's result, and the previous contents of
            // queriedList are replaced entirely.
            queriedList.addAll(appList);
            loading_animation_split.setVisibility(View.GONE);
            tunneling_apps_list.setVisibility(View.VISIBLE);
            // Set the adapter using the result from the background task
            adapter = new AppAdapter(queriedList);
            tunneling_apps_list.setAdapter(adapter);

            // Search becomes usable only now, because the text watcher needs the adapter created
            // just above.
            searchView.setEnabled(true);
        }
    }

    /**
     * Returns true only when the string is longer than 20 characters, and false for null. For
     * example, a 21-character label returns true and a 20-character one returns false.
     */
    public static boolean hasMoreThan30Characters(String input) {

        if (input == null) {
            return false;
        }
        return input.length() > 20;
    }


}
