/*
 * Search screen for transit lines, with a short history list. After the view is inflated,
 * onActivityCreated binds the views, then sets up the listeners and a history adapter backed by
 * HistoryDao. Pressing search records the typed text in history and then opens
 * SmartBusLineActivity with that text, adding the route suffix when it is missing. Tapping a
 * history row fills the input through HistoryItemClickListener, and clearing history rebuilds the
 * list. The DAO is closed in onDestroy.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusLineActivity;
import com.eldero.android.product.components.independent.smartbus.control.adapter.HistoryRecordAdapter;
import com.eldero.android.product.components.independent.smartbus.db.HistoryDao;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;

import java.util.ArrayList;
import java.util.Date;

public class StationSearchFragment extends Fragment implements
        OnClickListener {

    private View rootView;
    /**
     * Package-visible so HistoryItemClickListener can write a history entry's name into it.
     */
    EditText searchInput;
    private ImageView searchIcon;
    private Button searchButton;
    private ListView historyList;
    private TextView recommendText;
    private View divider;
    private View lineDivider;
    private TextView clearHistoryText;
    private DateUtils dateFormatter;
    private HistoryDao historyStore;
    private HistoryRecordAdapter historyAdapter;
    /**
     * Package-visible so HistoryItemClickListener can read the tapped row. It is replaced on every
     * loadHistory call.
     */
    ArrayList<BusCategoryEntity> historyItems;
    private MessageToast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bus_station_fragment,
                container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViews must run first, because setupViews and loadHistory use the views it looks up.
        bindViews();
        setupViews();

    }

    private void bindViews() {
        searchIcon = (ImageView) rootView.findViewById(R.id.tv_station_line);
        searchInput = (EditText) rootView.findViewById(R.id.et_hint);
        // Attached before setupViews sets the hint, so the hint is stored in the tag only when
        // focus first arrives.
        searchInput.setOnFocusChangeListener(focusListener);
        searchInput.setSelection(0);
        searchButton = (Button) rootView.findViewById(R.id.btn_station_search);
        historyList = (ListView) rootView.findViewById(R.id.lv_history01);
        clearHistoryText = (TextView) rootView.findViewById(R.id.tv_clear_history);
        divider = rootView.findViewById(R.id.vi1);
        lineDivider = rootView.findViewById(R.id.view_line05);
        recommendText = (TextView) rootView.findViewById(R.id.tv_tuijian);
    }

    private void setupViews() {
        toast = new MessageToast();
        historyStore = new HistoryDao(this.getActivity());
        searchButton.setOnClickListener(this);
        clearHistoryText.setOnClickListener(this);
        searchIcon.setImageResource(R.drawable.line_search);
        searchInput.setHint("输入线路名");
        historyAdapter = new HistoryRecordAdapter(loadHistory(), this.getActivity());
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new HistoryItemClickListener(this));
    }


    /**
     * Fetches history through queryHistory(3). When the result is empty, it hides the header text,
     * both dividers and the clear link.
     */
    private ArrayList<BusCategoryEntity> loadHistory() {
        this.historyItems = new ArrayList<BusCategoryEntity>();
        historyItems = historyStore
                .queryHistory(3);
        if (historyItems.size() == 0) {
            lineDivider.setVisibility(View.GONE);
            recommendText.setVisibility(View.GONE);
            clearHistoryText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        return historyItems;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_station_search:
                UiUtils uiUtils = new UiUtils();
                uiUtils.hideKeyboardFor(getActivity());
                String s = searchInput.getText().toString();
                // Empty input shows a toast asking for a line name instead of starting a search.
                if (s != null && !s.equals("")) {
                    BusCategoryEntity line = new BusCategoryEntity();
                    line.setTypeName(s);
                    Date d = new Date();
                    line.setTypeCode(dateFormatter.formatDateTime(d
                            .getTime()));
                    // The duplicate check only covers the entries returned by this same
                    // queryHistory(3) call.
                    ArrayList<BusCategoryEntity> lines = historyStore
                            .queryHistory(3);
                    boolean insertFlag = true;
                    for (BusCategoryEntity lh : lines) {
                        if (lh.getTypeName().equals(s)) {
                            insertFlag = false;
                            // A name that already exists gets its stored time refreshed through
                            // updateLineHistoryDate instead of getting a second row.
                            historyStore.updateLineHistoryDate(line);
                            break;
                        }
                    }
                    if (insertFlag) {
                        historyStore.insertLineHistory(line);
                    }
                    Intent lineIntent = new Intent(getActivity(),
                            SmartBusLineActivity.class);
                    // The route suffix is appended only when it appears nowhere in the text.
                    // Example: "15" becomes "15路", while "15路" is sent unchanged. History keeps
                    // the text exactly as typed.
                    int position=s.lastIndexOf("路");
                    if(position==-1){
                        s=s+"路";
                    }
                    lineIntent.putExtra("message", s);
                    lineIntent.putExtra("title", s);
                    lineIntent.putExtra("type", 4);
                    startActivity(lineIntent);
                } else {
                    toast.show("请输入公交线路名！", getActivity());
                }

                break;
            case R.id.tv_clear_history:
                // The adapter is then rebuilt from a fresh query, so the list shows whatever
                // deleteLineHistory left behind.
                historyStore.deleteLineHistory(null);
                historyAdapter = new HistoryRecordAdapter(loadHistory(), this.getActivity());
                historyList.setAdapter(historyAdapter);
                break;
        }
    }

    /**
     * Created when the fragment is constructed, before bindViews attaches it to the search field.
     */
    private OnFocusChangeListener focusListener = new SearchHintFocusListener(
            this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the HistoryDao opened in setupViews.
        historyStore.close();
    }

}
