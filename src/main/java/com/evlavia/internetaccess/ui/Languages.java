/*
 * Shows the available app languages with their flags, marks the current one and asks Helper to
 * switch language when a row is tapped, with a search box that narrows the list by name. The
 * language data lives in ApiBuilder.languagesInstances; if that list is empty, onCreate rebuilds
 * it from the JSON text Helper stored under "processLanguages". Only after that are the entries
 * copied into originalList, which the adapter's Filter searches. The adapter starts by showing
 * every entry and afterwards shows whatever the last filter pass produced.
 */
package com.evlavia.internetaccess.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.LanguagesInstance;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;

public class Languages extends AppCompatActivity {

    Helper helper;
    ListView language_list;
    EditText search;

    private final ArrayList<LanguagesInstance> originalList = new ArrayList<>();
    private final ArrayList<LanguagesInstance> filteredList = new ArrayList<>();

    LanguageAdapter languageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_languages);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), Languages::applySystemBarInsets);

        TextView toolbar_title = findViewById(R.id.toolbar_title);
        View toolbar_back = findViewById(R.id.toolbar_back);
        View toolbar = findViewById(R.id.toolbar);
        toolbar_title.setText("Languages");
        toolbar_back.setOnClickListener(v -> finish());
        toolbar.setOnClickListener(v -> finish());

        // Any failure while reading or parsing the stored JSON is only printed; the screen then
        // shows whatever ApiBuilder already holds, which may be nothing.
        try {
            if (ApiBuilder.languagesInstances.isEmpty()) {
                ApiBuilder.processLanguages(new JSONArray(helper.getString("processLanguages")));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        language_list = findViewById(R.id.language_list);
        search = findViewById(R.id.search);
        search.setHint("Search Language");

        // Copied after the restore attempt above, so the snapshot includes any rebuilt entries;
        // every filter result is drawn from this list.
        originalList.addAll(ApiBuilder.languagesInstances);
        filteredList.addAll(originalList);

        // filteredItems starts as a copy of the given list, so all languages are shown until the
        // first filter pass.
        languageAdapter = new LanguageAdapter(ApiBuilder.languagesInstances);
        language_list.setAdapter(languageAdapter);

        search.setOnEditorActionListener(this::onSearchEditorAction);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                languageAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Pads the root by all system bar insets and passes the insets on unconsumed to its children.
     */
    private static WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Adjust the top padding for the status bar; adjust the bottom padding for the navigation bar
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Pressing search reruns the filter on the current text and consumes the action; other actions
     * return false and fall through.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = search.getText().toString();
            languageAdapter.getFilter().filter(query);
            return true;
        }
        return false;
    }

    /**
     * getCount, getItem and getView read filteredItems, which publishResults replaces in full
     * after each filter pass.
     */
    public class LanguageAdapter extends BaseAdapter {
        private final ArrayList<LanguagesInstance> items;
        private final ArrayList<LanguagesInstance> filteredItems;
        private Filter filter;

        public LanguageAdapter(ArrayList<LanguagesInstance> items) {
            this.items = items;
            this.filteredItems = new ArrayList<>(items);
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only the row layout is recycled; its child views are looked up again on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_language, parent, false);
            }

            FrameLayout main = convertView.findViewById(R.id.main);
            TextView name = convertView.findViewById(R.id.name);
            CircleImageView logo = convertView.findViewById(R.id.logo);
            ImageView item_selection = convertView.findViewById(R.id.item_selection);


            LanguagesInstance instance = filteredItems.get(position);
            name.setText(instance.getName());
            Drawable flagDrawable = helper.getFlagDrawable(instance.getFlagCode());
            logo.setImageDrawable(flagDrawable);

            // A row is ticked when its name equals the name Helper reports as current, so the
            // match is by display name, not by flag code or JSON.
            if (helper.getLanguageName().equals(instance.getName())) {
                item_selection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, getTheme()));
            } else {
                item_selection.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_not_selected, getTheme()));
            }
            // Tapping hands the language's name and its JSON to Helper, which does the switching.
            main.setOnClickListener(v -> helper.setLanguage(instance.getName(), instance.getJson()));
            return convertView;
        }

        public Filter getFilter() {
            if (filter == null) filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<LanguagesInstance> filteredList = new ArrayList<>();

                    if (constraint == null || constraint.length() == 0) {
                        filteredList.addAll(originalList);
                    } else {
                        String filterPattern = constraint.toString().toLowerCase().trim();
                        for (LanguagesInstance instance : originalList) {
                            if (instance.getName().toLowerCase().contains(filterPattern)) {
                                filteredList.add(instance);
                            }
                        }
                    }

                    results.values = filteredList;
                    results.count = filteredList.size();
                    return results;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    filteredItems.clear();
                    filteredItems.addAll((ArrayList<LanguagesInstance>) results.values);
                    notifyDataSetChanged();
                }
            };
            return filter;
        }
    }
}
