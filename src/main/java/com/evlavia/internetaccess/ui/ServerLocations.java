/*
 * Shows a tabbed server picker with one tab for each protocol whose static server list in
 * ApiBuilder has entries, plus a Custom tab that is always present. onCreate runs
 * apiBuilder.init(), refills any empty server lists from cached JSON, works out the tab titles
 * from which lists are now non-empty, and only then wires the ViewPager2 and TabLayout. The
 * tabTitles list ties these steps together: TabAdapter picks each page's fragment by its title and
 * configureTabView labels each tab from the same entry, so these steps must run in that order.
 */
package com.evlavia.internetaccess.ui;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.fragments.CustomFragment;
import com.evlavia.internetaccess.fragments.OpenConnectFragment;
import com.evlavia.internetaccess.fragments.OpenVPNFragment;
import com.evlavia.internetaccess.fragments.V2rayFragment;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;


public class ServerLocations extends AppCompatActivity {

    private final Object lock = new Object();

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private ImageView refreshIcon;
    private Helper helper;
    private ApiBuilder apiBuilder;

    /**
     * Filled once in onCreate and never rebuilt here, so tab count and order stay fixed for the
     * life of this activity even if ApiBuilder's lists change later.
     */
    private List<String> tabTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper = new Helper(this);
        helper.setTheme();

        setContentView(R.layout.activity_server_locations);
        apiBuilder = new ApiBuilder(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(4));

        /// let's verify the internet connection
        if(!apiBuilder.init()){
            // When apiBuilder.init() returns false, the dialogue from getNoNetDialogue is
            // dismissed before showNoNetworkDialogue runs, and loading then continues with
            // whatever is cached.
            apiBuilder.getNoNetDialogue().dismiss();
            apiBuilder.showNoNetworkDialogue();
        }
        // Parse failures are only printed. The three loads run in sequence, so an exception from
        // the V2Ray JSON also skips the Ocserv and OpenVPN loads, and those tabs stay hidden.
        try {
            loadServersIfEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must follow loadServersIfEmpty, because the titles depend on which lists are non-empty,
        // and must precede init, whose adapter reads tabTitles.
        determineTabTitles();
        init();


    }

    /**
     * The order is fixed: V2Ray, Ocserv, OpenVPN, then Custom. For example, with only OpenVPN
     * servers loaded the list is [OpenVPN, Custom], so position 0 shows OpenVPNFragment. These
     * strings must match the switch in TabAdapter.createFragment exactly.
     */
    private void determineTabTitles() {

        tabTitles = new ArrayList<>();

        if (!ApiBuilder.v2rayInstances.isEmpty()) {
            tabTitles.add("V2Ray");
        }
        if (!ApiBuilder.openConnectInstances.isEmpty()) {
            tabTitles.add("Ocserv");
        }
        if (!ApiBuilder.openVpnInstances.isEmpty()) {
            tabTitles.add("OpenVPN");
        }
        tabTitles.add("Custom");
        tabTitles.toString();
    }

    private void init() {

        TextView title = findViewById(R.id.toolbar_title);
         ImageView heading = findViewById(R.id.toolbar_back);
         refreshIcon = findViewById(R.id.refresh);
          tabLayout = findViewById(R.id.tabLayout);
          viewPager = findViewById(R.id.viewPager);
        refreshIcon.setVisibility(View.VISIBLE);
        title.setText("Select Location");

        heading.setOnClickListener(new ActionClickListener(this, 0));

        setupViewPagerAndTabs();

        refreshIcon.setOnClickListener(new ActionClickListener(this, 1));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * A protocol is parsed only when its cached string is non-empty and its static list is still
     * empty, so a list already filled in this process is not parsed again. All three calls pass
     * the same stored randomKey value. A malformed string makes new JSONArray throw, which ends
     * the method early.
     */
    private void loadServersIfEmpty() throws Exception {
        String v2ray = helper.getString("processV2rayServers");
        if (!v2ray.isEmpty() && ApiBuilder.v2rayInstances.isEmpty()) {
            ApiBuilder.processV2rayServers(new JSONArray(v2ray), helper.getString("randomKey"));
        }
        String openConnect = helper.getString("processOpenConnectServers");
        if (!openConnect.isEmpty() && ApiBuilder.openConnectInstances.isEmpty()) {
            ApiBuilder.processOpenConnectServers(new JSONArray(openConnect), helper.getString("randomKey"));
        }
        String openVpn = helper.getString("processOpenVpnServers");
        if (!openVpn.isEmpty() && ApiBuilder.openVpnInstances.isEmpty()) {
            ApiBuilder.processOpenVpnServers(new JSONArray(openVpn), helper.getString("randomKey"));
        }
    }



     private void setupViewPagerAndTabs() {
        TabAdapter adapter = new TabAdapter(this);
        viewPager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(this, 26)).attach();
    }
    /**
     * Static entry that forwards to the private configureTabView with an explicit activity
     * reference.
     */
    public static void configureTab(
            ServerLocations activity,
            TabLayout.Tab tab,
            int position
    ) {
        activity.configureTabView(
                tab,
                position
        );
    }

    private void configureTabView(
            TabLayout.Tab tab,
            int position
    ) {
        // A position past the end of tabTitles keeps the tab's default view. requestLayout
        // remeasures the tab so that the size of the new custom view takes effect.
        if (position < tabTitles.size() ) {
            tab.setCustomView(createTabView(tabTitles.get(position)));
            TabLayout.TabView tabView = tab.view;
            if (tabView != null) {
                tabView.requestLayout();
            }
        }
    }

    private View createTabView(String title) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(12);
        // Reads the attribute at index 4 of ThemeAttributes from the current theme and falls back
        // to gray when it is unset. The TypedArray is recycled in finally, so it is released even
        // if getColor throws.
        TypedArray a = getTheme().obtainStyledAttributes(null, R.styleable.ThemeAttributes , 0,0);
        try {
            textView.setTextColor(a.getColor(4, Color.GRAY));
        } finally {
            a.recycle();
        }
        textView.setTypeface(ResourcesCompat.getFont(this, R.font.inter_medium));
        textView.setGravity(Gravity.CENTER);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        return textView;
    }

    /**
     * Static entry that forwards to refreshWithFeedback. handleBackClick below does the same for
     * closeScreen, which finishes the activity.
     */
    public static void handleRefreshClick(ServerLocations activity, View view) {{{

        activity.refreshWithFeedback(view);
    }}}
    public static void handleBackClick(ServerLocations activity, View view) {
        activity.closeScreen(view);
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Spins the refresh icon, then posts a toast on the current thread's looper one second later,
     * when the 1000 ms spin ends. Only the animation and the toast happen here; the server lists
     * are left as they are.
     */
    private void refreshWithFeedback(View view) {
        startRefreshAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ServerLocations.this, "Refresh Successful!", Toast.LENGTH_SHORT).show();
            }
        }, 1000);
    }


    /**
     * One full turn about the icon's centre (pivot at 0.5 of its own width and height), over 1000
     * ms at constant speed.
     */
    private void startRefreshAnimation() {
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        refreshIcon.startAnimation(rotate);
    }

    /**
     * Pages are built from tabTitles by position, and any unknown title falls back to
     * CustomFragment. getItemCount equals the title count, so every position passed in is a valid
     * index.
     */
    public class TabAdapter extends FragmentStateAdapter {

        public TabAdapter(FragmentActivity fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            String tabTitle = tabTitles.get(position);
            switch (tabTitle) {
                case "V2Ray":
                    return new V2rayFragment();
                case "Ocserv":
                    return new OpenConnectFragment();
                case "OpenVPN":
                    return new OpenVPNFragment();
                case "Custom":
                    return new CustomFragment();
                default:
                    return new CustomFragment(); // fall back to custom fragment.
            }
        }

        @Override
        public int getItemCount() { return tabTitles.size();
        }
    }


    /**
     * Pads the view by the system bar insets and returns the insets unconsumed, so its children
     * still receive them. applySystemBarInsets is the public entry to this.
     */
    private static WindowInsetsCompat padViewForSystemBars(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
    public static WindowInsetsCompat applySystemBarInsets(View view, WindowInsetsCompat insets) {
        return padViewForSystemBars(view, insets);
    }


}
