/*
 * Lists user-added custom servers and lets the user search, add, delete and pick one. Servers are
 * loaded through Helper into the static customServerInstances, copied into originalList, and shown
 * by the inner CustomServerAdapter, whose filter reads originalList and writes its own
 * filteredItems. Picking a row copies the server into HomeFragment's static connection fields, and
 * deleting one writes the remaining list back as JSON under "custom_servers". Adding goes through
 * a protocol dialog that sets CustomServerAdd.type and starts that activity, and onResume reloads
 * everything so new servers appear on return.
 */
package com.evlavia.internetaccess.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.CustomServerInstance;
import com.evlavia.internetaccess.ui.CustomServerAdd;

import java.util.ArrayList;

public class CustomFragment extends Fragment {

    /**
     * Reassigned with a fresh list from Helper in onCreateView and onResume. Each adapter's items
     * field holds whichever list was current when that adapter was built.
     */
    public static ArrayList<CustomServerInstance> customServerInstances = new ArrayList<>();
    Helper helper;
    public static CustomServerAdapter customServerAdapter;
    ImageView add_custom_server;
    ListView custom_server_list;
    EditText search;
    /**
     * Every search filters against originalList. It is cleared and refilled on each resume and
     * shrunk on delete, so searches reflect the current servers.
     */
    private final ArrayList<CustomServerInstance> originalList = new ArrayList<>();
    private final ArrayList<CustomServerInstance> filteredList = new ArrayList<>();

    public CustomFragment() {
        // Required empty public constructor
    }

    /**
     * If a VPN is running, the connect button is clicked first, before the new server's fields
     * replace the old ones. The single config string is copied into every protocol-specific config
     * slot. Flag is set to "ok" here and blanked when the selected server is deleted.
     */
    private void updateHomeFragment(CustomServerInstance items) {

        if (HomeFragment.vpnRunning) {
            HomeFragment.connect.performClick();
        }

        HomeFragment.TYPE = items.getType();
        HomeFragment.Country = items.getName();
        HomeFragment.City = items.getLocation();
        HomeFragment.IP_PORT = items.getConfig();
        HomeFragment.TCP_CONFIG = items.getConfig();
        HomeFragment.UDP_CONFIG = items.getConfig();
        HomeFragment.V2RAY_CONFIG = items.getConfig();
        HomeFragment.Username = items.getUsername();
        HomeFragment.Password = items.getPassword();
        HomeFragment.Flag = "ok";
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_custom, container, false);

        helper = new Helper(requireContext());
        customServerInstances = helper.getCustomServerInstances();

        add_custom_server = root.findViewById(R.id.add_custom_server);
        custom_server_list = root.findViewById(R.id.custom_server_list);
        search = root.findViewById(R.id.search);

        add_custom_server.setOnClickListener(v -> showProtocolDialogue());

        // originalList must be filled before any search, because the adapter's filter reads the
        // fragment's originalList rather than its own items.
        originalList.addAll(customServerInstances);

        filteredList.addAll(originalList);

       customServerAdapter = new CustomServerAdapter(customServerInstances);

       custom_server_list.setAdapter(customServerAdapter);

        // Filtering runs on every keystroke through the TextWatcher and again on the keyboard's
        // search action. Returning true marks the search action handled; other actions fall
        // through to default handling.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String s = search.getText().toString();
                customServerAdapter.getFilter().filter(s);
                return true;
            }
            return false;
        });


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                customServerAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        return root;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();

        customServerInstances = helper.getCustomServerInstances();

        // Clearing before addAll keeps originalList from accumulating copies across resumes.
        // Without it, after onCreateView and two resumes, each server would appear three times in
        // search results.
        originalList.clear();
        originalList.addAll(customServerInstances);

        filteredList.clear();
        filteredList.addAll(originalList);

        // A new adapter starts with filteredItems copied from the full list, so all servers show
        // after resuming even if text remains in the search box.
        customServerAdapter = new CustomServerAdapter(customServerInstances);

       custom_server_list.setAdapter(customServerAdapter);
    }

    @SuppressLint("SetTextI18n")
    public void showProtocolDialogue() {


        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View promptView = inflater.inflate(R.layout.popup_layout_select_custom_protocol, null);
        builder.setView(promptView);
        AlertDialog dialog = builder.create();
        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        // Find views in the dialog layout
        TextView v2ray = promptView.findViewById(R.id.v2ray);
        TextView ovpn_tcp = promptView.findViewById(R.id.ovpn);
        TextView open_connect = promptView.findViewById(R.id.openconnect);

        // Set click listeners for the options
        v2ray.setOnClickListener(v -> {
            // CustomServerAdd.type is written just after startActivity. The new activity is
            // created asynchronously after this click handler returns, so it reads the value set
            // here.
            startActivity(new Intent(requireContext(), CustomServerAdd.class));
            CustomServerAdd.type="v2ray";
            dialog.cancel();
        });
        ovpn_tcp.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), CustomServerAdd.class));
            CustomServerAdd.type="ovpn";
            dialog.cancel();
            // Unlike the v2ray option, this option also finishes the hosting activity when the
            // context is an Activity.
            if(requireContext() instanceof Activity)
                ((Activity)requireContext()).finish();
        });

        open_connect.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), CustomServerAdd.class));
            CustomServerAdd.type="open_connect";
            dialog.cancel();
            if(requireContext() instanceof Activity)
                ((Activity)requireContext()).finish();
        });

    }

    /**
     * items is the list the adapter was built with, while filteredItems is what is displayed.
     * getCount, getItem and getView all index filteredItems, so positions refer to the filtered
     * rows.
     */
    public class CustomServerAdapter extends BaseAdapter {

        private final ArrayList<CustomServerInstance> items;
        private final ArrayList<CustomServerInstance> filteredItems;
        private Filter filter;

        public CustomServerAdapter(ArrayList<CustomServerInstance> items) {
            this.items = items;
            filteredItems = new ArrayList<>(items);
        }

        @SuppressLint("DefaultLocale")
        public Filter getFilter() {
            // The Filter is created once and reused. Android's Filter runs performFiltering on a
            // worker thread and publishResults on the UI thread.
            if (filter == null) filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<CustomServerInstance> filteredList = new ArrayList<>();

                    // An empty or null query shows every server. Otherwise the query is
                    // lowercased, trimmed and matched as a substring of the name or location; for
                    // example, " LON" becomes "lon" and matches the location "London".
                    if (constraint == null || constraint.length() == 0) {
                        filteredList.addAll(originalList);
                    } else {
                        String filterPattern = constraint.toString().toLowerCase().trim();
                        for (CustomServerInstance item : originalList) {
                            if (item.getName().toLowerCase().contains(filterPattern) ||
                                    item.getLocation().toLowerCase().contains(filterPattern)) {
                                filteredList.add(item);
                            }
                        }
                    }
                    results.values = filteredList;
                    results.count = filteredList.size();
                    return results;
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // filteredItems is final, so it is emptied and refilled in place rather than
                    // replaced.
                    filteredItems.clear();
                    filteredItems.addAll((ArrayList<CustomServerInstance>) results.values);
                    notifyDataSetChanged();
                }
            };
            return filter;
        }


        @Override
        public int getCount() {
            return filteredItems.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change whenever filtering or deletion shifts rows.
            return position;
        }

        @SuppressLint({"ResourceAsColor", "NotifyDataSetChanged", "UseCompatLoadingForDrawables", "SetTextI18n"})
        @Override
        public View getView(final int position, @Nullable View convertView, ViewGroup parent) {
            View itemView = convertView;
            // Recycled rows are reused as they are, so every text, visibility, icon and listener
            // below is set on each call rather than only at inflation.
            if (itemView == null) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_d, parent, false);
            }
            FrameLayout rootView = itemView.findViewById(R.id.item_root);
            TextView country = itemView.findViewById(R.id.item_country);
            TextView city = itemView.findViewById(R.id.item_city);
            ImageView selected = itemView.findViewById(R.id.item_selection);
            ImageView delete = itemView.findViewById(R.id.delete);
            ImageView premium = itemView.findViewById(R.id.item_premium);
            ImageView ads = itemView.findViewById(R.id.ads);

            CustomServerInstance data = filteredItems.get(position);
            country.setText(data.getName());
            city.setText(data.getLocation());

            premium.setVisibility(View.GONE);
            ads.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The item is found by the position captured when this row was bound, then
                    // removed from each list that may hold it. When the adapter was built from
                    // customServerInstances, items and customServerInstances are the same object;
                    // the second remove(Object) then finds nothing and returns false.
                    CustomServerInstance dataToBeDeleted = filteredItems.get(position);
                    filteredItems.remove(position);
                    items.remove(dataToBeDeleted);
                    customServerInstances.remove(dataToBeDeleted);
                    originalList.remove(dataToBeDeleted);

                    // The JSON is built from customServerInstances after removal, so it holds only
                    // the remaining servers, and Helper stores it under "custom_servers".
                    Gson json = new Gson();
                    String jsonString = json.toJson(customServerInstances);

                    helper.putString("custom_servers", jsonString);

                    // A server counts as selected when its type, name and location all equal
                    // HomeFragment's current values. Deleting the selected server blanks every
                    // connection field, so getView's same three-field check no longer marks any
                    // row.
                    if (HomeFragment.TYPE.equals(dataToBeDeleted.getType()) && HomeFragment.Country.equals(dataToBeDeleted.getName()) && HomeFragment.City.equals(dataToBeDeleted.getLocation())) {
                        HomeFragment.TYPE = "";
                        HomeFragment.Country = "";
                        HomeFragment.City = "";
                        HomeFragment.IP_PORT = "";
                        HomeFragment.TCP_CONFIG = "";
                        HomeFragment.UDP_CONFIG = "";
                        HomeFragment.V2RAY_CONFIG = "";
                        HomeFragment.Username = "";
                        HomeFragment.Password = "";
                        HomeFragment.Flag = "";
                    }

                    notifyDataSetChanged();

                    Toast.makeText(requireContext(), "Server deleted successfully", Toast.LENGTH_SHORT).show();
                }
            });


            // The same three-field match used on delete decides between the selected and
            // not-selected icon.
            if (HomeFragment.TYPE.equals(data.getType()) && HomeFragment.Country.equals(data.getName()) && HomeFragment.City.equals(data.getLocation())) {
                selected.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, requireContext().getTheme()));
            } else {
                selected.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_not_selected, requireContext().getTheme()));
            }



            // Picking a row copies its server into HomeFragment and, when the context is an
            // Activity, finishes that activity.
            rootView.setOnClickListener(v -> {
                updateHomeFragment(data);
                if(requireContext() instanceof Activity)
                    ((Activity)requireContext()).finish();
            });

            return itemView;
        }
    }
}
