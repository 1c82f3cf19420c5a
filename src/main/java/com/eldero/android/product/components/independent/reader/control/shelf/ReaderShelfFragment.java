/*
 * Shows the reader's bookshelf as a grid and coordinates the listeners, handlers and detail
 * activity around it. The view and its helpers are built once in onCreateView, and loadBooks fills
 * shelfList through the data loader and builds a new adapter over it. A tap opens a menu dialog
 * for a downloaded book, or the detail activity with request code 33 for any other book. The
 * detail activity's results return through onActivityResult, while download messages arrive on
 * ReaderCallback, which is registered with the application. Edit mode and deletion are static
 * flags shared with the listeners and with both handlers.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.independent.reader.control.adapter.ReaderShelfAdapter;
import com.eldero.android.product.components.independent.reader.dao.ReaderResDao;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity;
import com.eldero.android.product.components.independent.reader.model.service.ReaderDataLoader;

import java.util.ArrayList;

public class ReaderShelfFragment extends Fragment {
    /**
     * Holds the callback handler, registered here in onCreateView and again before a re-download.
     */
    MyApplication application;
    ReaderCallback readerCallback;
    
	
    private RelativeLayout normalLayout, editLayout, bottomLayout;
    private TextView titleView;
    
    public ArrayList<ArrayList<ReaderShelfEntity>> bookGroups;
    
    private GridView gridView;
    private ArrayList<ReaderShelfEntity> shelfList;
    protected boolean hasLoaded;
    
    /**
     * Passed to the adapter together with selectedPositions, and cleared whenever the selection is
     * reset.
     */
    private ArrayList<ReaderShelfEntity> tempList;
    private ArrayList<String> idList;
    public static String defaultText = "";
    private ArrayList<Integer> selectedPositions;
    private int groupIndex;
    
    private int completedCount = 0;
    /**
     * These flags are static, so the listeners read them without a fragment reference. The
     * item-click listener uses isEditMode to choose between redrawing the grid and opening the
     * book.
     */
    public static boolean isEditMode = false;
    public static boolean isDeleting = false;
    
    private ReaderDataLoader dataLoader;
    ReaderShelfAdapter adapter;
    private View rootView;
    /**
     * Entity of the most recently tapped item. onActivityResult and the completion message both
     * assume it still names the book the detail screen worked on.
     */
    ReaderShelfEntity currentEntity;
    ReaderShelfEntity selectedEntity;
    private String parentId;
    private String resourceId;
    private String imagePath;
    private String downloadUrl;
    private int lastPosition;
    /**
     * Replaced by the menu dialog on each tap of a downloaded book, and the menu actions dismiss
     * whichever dialog is stored here.
     */
    AlertDialog dialog;
    /**
     * Grid index of the item whose menu is open, or the target index during neighbour navigation.
     */
    int position;
    private Handler handler;
    String openFilePath;
    

	public ReaderShelfFragment() {
	}

    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so a second onCreateView on the same fragment returns it
        // without rebuilding the handlers, listeners or list.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.resource_shelf, container, false);
            handler = new ReaderShelfHandler(this);
            // The loader is given the handler, so the handler must be created first.
            dataLoader = new ReaderDataLoader(getActivity(), handler);
            readerCallback = new ReaderCallback();
            tempList = new ArrayList<ReaderShelfEntity>();
            selectedPositions = new ArrayList<Integer>();
            application = (MyApplication) getActivity().getApplicationContext();
            application.setReaderCallback(readerCallback);
            dialog = new AlertDialog.Builder(getActivity()).create();
            
            // Views are looked up before the listeners are attached and the books loaded, since
            // both steps use them.
            initViews();
            initListeners();
            loadBooks();
        }

        return rootView;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1 updates the download state of the current book, clears the selection, reloads
        // from the dao and drops both static flags.
        if (resultCode == 1) {
            // A book still at "0" is marked "2" in memory only when the returned resourceId and
            // parId both match it. A book at "1" keeps the returned download url and cache path
            // instead.
            if (currentEntity.getDownloaded().equalsIgnoreCase("0")) {
                Bundle b = data.getExtras();
                String resourceId = b.getString("resourceId");
                String parId = b.getString("parId");
                if (currentEntity.getBookId().equals(resourceId)
                        && currentEntity.getParId().equals(parId)) {
                    currentEntity.setDownloaded("2");
                }
            } else if (currentEntity.getDownloaded().equalsIgnoreCase("1")) {
                downloadUrl = data.getStringExtra("downloadurl");
                imagePath = data.getStringExtra("filecachepath");
            }
            tempList.clear();

            adapter.update(selectedPositions, tempList);
            adapter.notifyDataSetChanged();
            refreshShelf();
            isEditMode = false;
            isDeleting = false;
        } else if (resultCode == 0) {
            // Result 0 resets the current book to "0" and reloads the shelf.
            currentEntity.setDownloaded("0");
            refreshShelf();
        } else if (resultCode == 22) {
            Bundle b = data.getExtras();
            int order = b.getInt("order");
            int type = b.getInt("type");
            String resourceId = b.getString("resourceId");
            // Type 0 steps to order - 1 and type 1 to order + 1, each only while the index stays
            // in range. With order 3, type 0 targets 2, and with order 0 it does nothing.
            if (type == 0) {
                if ((order - 1) >= 0) {
                    position = order - 1;
                    String parId = b.getString("parId");
                    // loadBooks replaces shelfList and the adapter, and the loop then points
                    // position and currentEntity at the entity with the returned ids. Without a
                    // match, position stays at the stepped index.
                    loadBooks();
                    for (int i = 0; i < shelfList.size(); i++) {
                        ReaderShelfEntity entity = shelfList.get(i);
                        if (resourceId.equals(entity.getBookId()) && parId.equals(entity.getParId())) {
                            position = i;
                            currentEntity = entity;
                            break;
                        }
                    }
                    // The simulated click makes the item-click listener open that book as if it
                    // had been tapped. The id argument is the position times the adapter's item
                    // id.
                    gridView.setAdapter(adapter);
                    gridView.performItemClick(gridView, position,
                            position * gridView.getAdapter().getItemId(position));
                }
            } else if (type == 1) {
                // The bound is checked against the list as it was before loadBooks refills it.
                if ((order + 1) < shelfList.size()) {
                    position = order + 1;
                    String parId = b.getString("parId");
                    loadBooks();
                    for (int i = 0; i < shelfList.size(); i++) {
                        ReaderShelfEntity entity = shelfList.get(i);
                        if (resourceId.equals(entity.getBookId()) && parId.equals(entity.getParId())) {
                            position = i;
                            currentEntity = entity;
                            break;
                        }
                    }
                    gridView.setAdapter(adapter);
                    gridView.performItemClick(gridView, position,
                            position * gridView.getAdapter().getItemId(position));
                }
            }
        }
    }
    
    
    /**
     * Sets the title only when the fragment is hosted by a SlideMenuActivity.
     */
    public void refreshTitle() {
        Activity activity = getActivity();
        if(activity instanceof SlideMenuActivity) {
            activity.setTitle("电子书架");
        }
    }
    
    /**
     * Handles codes 102 (redraw), 103 (move the given resource's progress ring to progressnum),
     * 104 (completion), 105 (clear the ring after a failure) and 106 (leave edit mode). Codes 103,
     * 104 and 105 are the ones DownloadProgressHandler sends to its activity's mainHandler.
     */
    @SuppressLint("HandlerLeak")
    public final class ReaderCallback extends Handler {
    	ReaderShelfFragment fragment;
    	
    	public ReaderCallback() {
    	}
    	
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
            if (i == 102) {
                adapter.notifyDataSetChanged();
            } else if (i == 103) {
                // 详情页的下载进度，显示在书架的进度环上
                adapter.updateProgress(gridView, msg.getData().getInt("progressnum"), msg.getData().getString("resourceId"));
            } else if (i == 104) {
                long rightNow = System.currentTimeMillis();
                Bundle rBundle = msg.getData();

                String vid = rBundle.getString("resourceId");
                // The dao key joins the finished resource id and currentEntity's parId with an
                // underscore. For example, "12" and "7" give "12_7", so currentEntity must share
                // the finished book's parent.
                ReaderShelfEntity entity1 = new ReaderResDao(getActivity()).readEntity(vid + "_"
                        + currentEntity.getParId());
                entity1.setDownloaded("1");
                // The completion time is stored as text in milliseconds.
                entity1.setTime(rightNow + "");
                tempList.clear();
                new ReaderResDao(getActivity()).updateResource(entity1);
                adapter.update(selectedPositions, tempList);
                // 下载完成，去掉进度环
                adapter.updateProgress(gridView, 0, "");
                adapter.notifyDataSetChanged();

                // Code 106 goes to the fragment's own handler, which exits edit mode after this
                // message returns.
                handler.sendEmptyMessage(106);
            } else if (i == 105) {
                // 下载失败，去掉进度环
                adapter.updateProgress(gridView, 0, "");
                adapter.notifyDataSetChanged();
            } else if (i == 106) {
            	ReaderShelfFragment.isEditMode = false;
            	ReaderShelfFragment.isDeleting = false;
            	// Code 106 here restores the normal bar without touching tempList or the adapter,
            	// unlike exitEditMode.
            	normalLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            } 
        }
    }
    
    private void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.resourceTitle);
        normalLayout = (RelativeLayout) rootView.findViewById(R.id.normalLayout);
        editLayout = (RelativeLayout) rootView.findViewById(R.id.editLayout);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottomLayout);
        gridView = (GridView) rootView.findViewById(R.id.resourceShelf);
    }
    
    /**
     * Each call builds fresh lists and a new adapter, so any reference to the old list or adapter
     * stops tracking the grid.
     */
    private void loadBooks() {
        shelfList = new ArrayList<ReaderShelfEntity>();
        tempList = new ArrayList<ReaderShelfEntity>();
        dataLoader.loadBooks(shelfList);
        adapter = new ReaderShelfAdapter(getActivity(), shelfList);
        gridView.setAdapter(adapter);
        hasLoaded = true;
        if(shelfList.isEmpty())
            showEmptyView();
    }
    
    
    /**
     * Rebuilds the adapter over the current list, and sets the placeholder text only if the grid's
     * empty view is a TextView.
     */
    private void showEmptyView() {
        adapter = new ReaderShelfAdapter(getActivity(), shelfList);
        gridView.setAdapter(adapter);
        if (gridView.getEmptyView() instanceof TextView) {
            ((TextView) gridView.getEmptyView()).setText("暂无数据");
        }
    }
    
    private void initListeners() {
        titleView.setOnClickListener(new ReaderShelfMenuClickListener(ReaderShelfFragment.this));
        gridView.setOnItemClickListener(new ReaderShelfItemClickListener(this));
        gridView.setOnItemLongClickListener(new ReaderShelfItemLongClickListener(this));
        editLayout.setOnClickListener(new ReaderShelfActionListener(this));
    }
    
    /**
     * Shows the edit and bottom bars. A non-empty selection is reset by handing the adapter a
     * fresh empty list before selectedPositions is cleared.
     */
    public void enterEditMode() {
        normalLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        isEditMode = true;
        if (tempList.size() > 0) {
            tempList.clear();
            adapter.update(selectedPositions, new ArrayList<ReaderShelfEntity>());
            selectedPositions.clear();
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Returns to the normal bar and empties tempList, but passes selectedPositions to the adapter
     * unchanged.
     */
    public void exitEditMode() {
        normalLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        isEditMode = false;
        tempList.clear();
        adapter.update(selectedPositions, tempList);
        adapter.notifyDataSetChanged();
    }
    
    /**
     * Indexes outside 0 to size - 1 are ignored, for example 5 on a five-item shelf. A removal
     * always rebuilds the adapter through showEmptyView.
     */
    public void deleteItem(int position) {
    	if(position >=0 && position <shelfList.size()){
    		shelfList.remove(position);
    		showEmptyView();
    	}
    }
    
    /**
     * Refills the same list object the adapter holds, so notifyDataSetChanged is enough unless the
     * shelf ends up empty.
     */
    private void refreshShelf() {
        shelfList.clear();
        shelfList.addAll(new ReaderResDao(getActivity()).getShelfList());
        adapter.notifyDataSetChanged();
        if (shelfList.size() == 0 || shelfList.isEmpty()) {
            showEmptyView();
        }
    }
    
}
