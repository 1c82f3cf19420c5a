/*
 * Binds ReaderShelfEntity items to cells of the shelf GridView and redraws one book's download
 * progress in place. getView builds every cell from scratch; updateProgress records the progress
 * value and the id of the book being downloaded, then refreshItemView rebinds only that book's
 * cell if it is on screen, so the whole grid is not redrawn on each tick. Both paths apply the
 * same rules: a new-book icon when state is "0", a downloaded icon only when downloaded is "1" and
 * the PDF exists under readerDir, and a progress ring with a mask on the selected book unless the
 * shelf is in edit mode.
 */
package com.eldero.android.product.components.independent.reader.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity;
import com.eldero.android.product.components.independent.reader.control.shelf.ReaderShelfFragment;
import com.eldero.android.product.components.independent.reader.view.ReaderTasksCompletedView;

import java.io.File;
import java.util.ArrayList;

/**
 * 颂歌书架适配器
 */
public class ReaderShelfAdapter extends BaseAdapter {

    private Activity activity;
    //每本书实体
    private ArrayList<ReaderShelfEntity> bookList= new ArrayList<ReaderShelfEntity>();
    /**
     * Reassigned by every getView call; refreshItemView uses its own local instead.
     */
    private ReaderShelfEntity currentItem = new ReaderShelfEntity();

    //下载进度
    private int progress = 0;
    //选中的书籍ID
    private String selectedId = "";
    //首次渲染标志位
    public static boolean firstRender=true;
    //GridView
    private GridView gridView;
    //编辑状态下选中的位置和书籍
    private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    private ArrayList<ReaderShelfEntity> selectedBooks = new ArrayList<ReaderShelfEntity>();
    /**
     * bookList is kept by reference, so the caller's later changes show up after
     * notifyDataSetChanged.
     */
    public ReaderShelfAdapter(Activity activity, ArrayList<ReaderShelfEntity> bookList) {
        this.activity = activity;
        this.bookList = bookList;
        // firstRender is static, so constructing any new adapter re-arms the one-time full refresh
        // for whichever adapter calls updateProgress next.
        firstRender=true;
    }

    /**
     *  更新编辑状态下选中的书籍
     */
    public void update(ArrayList<Integer> selectedPositions, ArrayList<ReaderShelfEntity> selectedBooks) {
        this.selectedPositions = selectedPositions;
        this.selectedBooks = selectedBooks;
    }

    /**
     *  更新进度条，刷新其中一项
     * */
    public void updateProgress(GridView gridview,int progress , String selectId){
        // progress and selectedId persist, so cells that getView draws later, e.g. after
        // scrolling, pick up the same state.
        this.progress = progress;
        this.selectedId = selectId;
        this.gridView=gridview;
        // The first progress update after construction redraws the whole grid once, then switches
        // to single-cell refreshes.
        if(firstRender){
            firstRender=false;
            notifyDataSetChanged();
        }
        int position=-1;
        // selectId must not be null, since equals is called on it. The loop does not stop at a
        // match, so with duplicate ids the last one wins: ids [a, b, a] with a selected gives
        // position 2.
        for(int i=0;i<bookList.size();i++){
            if(selectedId.equals(bookList.get(i).getBookId())){
                position =i;
            }
        }
        // -1 means the book is not in this list, and nothing is redrawn.
        if(position!=-1){
            refreshItemView(position);
        }
    }
    /**
     * 更新一项
     * @param pos  要更新的位置
     */
    private void refreshItemView(int pos){
        // gridView is known only after updateProgress has run once.
        if (gridView!=null){
            int firstPosition=gridView.getFirstVisiblePosition();
            int lastPosition=gridView.getLastVisiblePosition();
            // Positions map to child indexes by subtracting the first visible position: with
            // 10..17 visible, position 12 is child 2, while 9 (index -1) and 18 (past 17) are
            // skipped.
            int convertPosition=pos-firstPosition;
            if(convertPosition>=0&&lastPosition-pos>=0){
                View view=gridView.getChildAt(convertPosition);
                // Same binding as getView, applied to the cell already on screen instead of a new
                // one.
                ViewHolder holder = new ViewHolder();
                //获 取View当中的控件实例
                holder.maskView = (ImageView)view.findViewById(R.id.imageView0);
                holder.coverView = (ImageView)view.findViewById(R.id.imageView1);
                holder.downloadedIcon = (ImageView)view.findViewById(R.id.imageView2);
                holder.newIcon = (ImageView)view.findViewById(R.id.imageView3);
                holder.nameView = (TextView)view.findViewById(R.id.reader_name);
                holder.progressView = (ReaderTasksCompletedView)view.findViewById(R.id.roundProgressBar);
                final ReaderShelfEntity currentItem =
                        (ReaderShelfEntity)getItem(pos);
                String currentCoverUrl = currentItem.getImageUrl();
                String currentBookPath = ApiCallback.readerDir+ "book_source"+ currentItem.getBookId()+".pdf";
                holder.nameView.setText(currentItem.getName());
                if ("0".equals(currentItem.getState())) {
                    holder.newIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.newIcon.setVisibility(View.GONE);
                }
                File file=new File(currentBookPath);
                if("1".equals(currentItem.getDownloaded())){
                    if(file.exists()){
                        holder.downloadedIcon.setVisibility(View.VISIBLE);
                    }else{
                        holder.downloadedIcon.setVisibility(View.GONE);
                    }
                }else{
                    holder.downloadedIcon.setVisibility(View.GONE);
                }
                loadCover(holder.coverView, currentCoverUrl,"","");

                if(selectedId.equals(currentItem.getBookId())){
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.maskView.setVisibility(View.VISIBLE);
                    holder.progressView.setProgress(progress);
                    // Edit mode wins: the ring and mask are hidden again even for the downloading
                    // book.
                    if(ReaderShelfFragment.isEditMode){
                        holder.progressView.setVisibility(View.GONE);
                        holder.maskView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return bookList.size();
    }

    @Override
    public Object getItem(int position) {
        return bookList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change whenever the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentItem = bookList.get(position);
        // A new cell is inflated on every call, so convertView is never reused and each cell
        // starts from the layout's default visibility; only the views with rules below are set.
        convertView = LayoutInflater.from(activity).inflate(R.layout.reader_shelf_item,null);
        ViewHolder holder = new ViewHolder();
        //获 取View当中的控件实例
        holder.maskView = (ImageView)convertView.findViewById(R.id.imageView0);
        holder.coverView = (ImageView)convertView.findViewById(R.id.imageView1);
        holder.downloadedIcon = (ImageView)convertView.findViewById(R.id.imageView2);
        holder.newIcon = (ImageView)convertView.findViewById(R.id.imageView3);
        holder.nameView = (TextView)convertView.findViewById(R.id.reader_name);
        holder.progressView = (ReaderTasksCompletedView)convertView.findViewById(R.id.roundProgressBar);
        String currentCoverUrl = currentItem.getImageUrl();
        String currentBookPath = ApiCallback.readerDir+ "book_source"+currentItem.getBookId()+".pdf";
        holder.nameView.setText(currentItem.getName());
        if ("0".equals(currentItem.getState())) {
            holder.newIcon.setVisibility(View.VISIBLE);
        } else {
            holder.newIcon.setVisibility(View.GONE);
        }
        File file=new File(currentBookPath);
        // The database flag and the file must agree: "1" with no file on disk shows no downloaded
        // icon.
        if("1".equals(currentItem.getDownloaded())){
            if(file.exists()){
                holder.downloadedIcon.setVisibility(View.VISIBLE);
            }else{
                holder.downloadedIcon.setVisibility(View.GONE);
            }
        }else{
            holder.downloadedIcon.setVisibility(View.GONE);
        }
        loadCover(holder.coverView, currentCoverUrl,"","");

        // Cells other than the selected one keep the layout's default visibility for the ring and
        // mask.
        if(selectedId.equals(currentItem.getBookId())){
            holder.progressView.setVisibility(View.VISIBLE);
            holder.maskView.setVisibility(View.VISIBLE);
            holder.progressView.setProgress(progress);
            if(ReaderShelfFragment.isEditMode){
                holder.progressView.setVisibility(View.GONE);
                holder.maskView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * 异步加载书籍封面图片
     * @param imgView
     * @param coverPath
     * @param loadingPath
     * @param failPath
     */
    private void loadCover (ImageView imgView, String coverPath, String loadingPath, String failPath) {
        // Hands loading to ImageLoaderHelper; CoverLoadListener sets the bitmap on the view when
        // it arrives.
        ImageLoaderHelper.displayImage(coverPath, imgView, new CoverLoadListener(this));
    }

    /**
     *  视图控件持有类
     */
    private class ViewHolder{
        private ImageView maskView;
        private ImageView coverView;
        private ImageView downloadedIcon;
        private ImageView newIcon;
        private TextView nameView;
        private ReaderTasksCompletedView progressView;
    }
}
