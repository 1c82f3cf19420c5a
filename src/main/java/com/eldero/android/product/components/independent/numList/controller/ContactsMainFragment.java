/*
 * Shows the top-level contact categories in a grid, loaded over the network. initAdapter creates
 * the shared contacts list and grid adapter, installs a MainHandler and starts the first load.
 * LoadCategoriesTask asks ContactsNetwork for class list "0" on a background thread and passes it
 * the handler, which MainHandler uses to apply results to the grid. The no-data view doubles as a
 * reload button.
 */
package com.eldero.android.product.components.independent.numList.controller;

import a.does.not.Exists2;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseFragment;
import com.eldero.android.product.components.independent.numList.adapter.ContactsSimpleAdapter;
import com.eldero.android.product.components.independent.numList.model.ContactsCategoryEntity;
import com.eldero.android.product.components.independent.numList.network.ContactsNetwork;

import java.util.ArrayList;

public class ContactsMainFragment extends BaseFragment {
    private ProgressBar progressBar;
    private GridView gridView;
    ArrayList<ContactsCategoryEntity> contacts;
    ContactsSimpleAdapter gridAdapter;
    private LinearLayout noDataLayout;
    /**
     * Static, so all instances of this fragment share one handler. Each initAdapter call replaces
     * it with one bound to the newest fragment.
     */
    private static Handler handler;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.contacts_main_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // initAdapter also starts the first load, so the views from initViews must already exist.
        initAdapter();
        setListeners();
    }

    private void setListeners() {
        gridView.setOnItemClickListener(new MainGridItemClickListener(this));
    }


    private void initAdapter() {
        contacts = new ArrayList<ContactsCategoryEntity>();
        gridAdapter = new ContactsSimpleAdapter(getActivity(), contacts, R.layout.contacts_main_grid_item_fragment);
        gridView.setAdapter(gridAdapter);
        handler=new MainHandler(this);
        loadData();
    }

    /**
     * Called by MainHandler after each load outcome. It hides the spinner and shows the no-data
     * view only when the adapter reports no items.
     */
    final void updateViewVisibility() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // A count of 0 shows noDataLayout, for example after a failed first load; any items hide
        // it.
        if (gridAdapter.getCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        if (gridView.getVisibility() == View.GONE) {
            gridView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        gridView = (GridView) rootView.findViewById(R.id.gridview);
        initNoDataView();
        progressBar = (ProgressBar) rootView.findViewById(R.id.classify_progressbar);
    }

    private void initNoDataView() {
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.list_nodata_layout);
        noDataLayout.setOnClickListener(new MainReloadClickListener(this));
        gridView.setEmptyView(noDataLayout);
    }

    // The task's method bodies are registered natively through fixHelper.
    private static class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {
        ContactsMainFragment fragment;

        static {
            fixHelper.fixfunc(new int[]{2940, 2941, 2942, 2943, 2944});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        LoadCategoriesTask(ContactsMainFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected void onPreExecute() {
            // The no-data view is hidden while a load is in flight. updateViewVisibility shows it
            // again only if the grid is still empty.
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
        }

        // 一级分类（编号 0）
        @Override
        protected Void doInBackground(Void... params) {
            // No onPostExecute is defined, so the spinner is hidden only when a message reaches
            // the handler passed here.
            new ContactsNetwork(fragment.getActivity(), handler).loadClassList("0");
            return null;
        }
    }

    final void loadData() {
        // Each call starts a new task, since an AsyncTask can run only once.
        new LoadCategoriesTask(this).execute();
    }
    
}
