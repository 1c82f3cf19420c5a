/*
 * Hosts the multi-image picker: a grid of device images with an optional camera cell, a footer
 * button that opens a folder popup, and a commit button showing the count. It owns the shared
 * state (selected paths, folders, adapters, views, popup) and exposes it through package static
 * accessors to the separate listener and loader classes. Selection changes arrive through
 * ImageSelectCallback from the grid adapter. The result returns to the caller as a "select_result"
 * path list, either on commit or right after a photo is taken.
 */
package com.eldero.android.platform.widget.chooseImage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.eldero.android.platform.util.FileUtils;
import com.eldero.android.platform.widget.chooseImage.adapter.FolderListAdapter;
import com.eldero.android.platform.widget.chooseImage.adapter.ImageGridAdapter;
import com.eldero.android.platform.widget.chooseImage.bean.FolderItem;
import com.eldero.platform.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

public class MultImageSelectActivity extends FragmentActivity implements ImageSelectCallback {

    /**
     * Identifies the camera's answer in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 3023;

    // 结果数据
    private ArrayList<String> selectedImages = new ArrayList<String>();
    /**
     * Target file of the current capture, saved under "camera_file" so the result can still be
     * handled after the activity is rebuilt while the camera app runs.
     */
    private File cameraFile;

    // 文件夹数据
    private ArrayList<FolderItem> folders = new ArrayList<FolderItem>();

    // UI 相关
    private FolderListAdapter folderAdapter;
    private ImageGridAdapter imageAdapter;
    private GridView gridView;
    /**
     * Built by showFolderPopup on the first category click and null until then.
     */
    private ListPopupWindow popupWindow;
    private View footerView;
    private Button commitButton;
    private TextView categoryButton;
    private boolean folderPopupShown = false;

    /**
     * Created at field initialisation, so it exists before onCreate calls initLoader;
     * DelayedItemClick reuses it to restart loader 0.
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new ImageLoaderCallbacks(this);

    // 供同包的回调类访问私有字段
    static ArrayList<FolderItem> foldersOf(MultImageSelectActivity activity) {
        return activity.folders;
    }

    static ImageGridAdapter imageAdapterOf(MultImageSelectActivity activity) {
        return activity.imageAdapter;
    }

    static FolderListAdapter folderAdapterOf(MultImageSelectActivity activity) {
        return activity.folderAdapter;
    }

    /**
     * Used by the grid's camera cell.
     */
    static void openCamera(MultImageSelectActivity activity) {
        activity.showCameraAction();
    }

    static ArrayList<String> selectedImagesOf(MultImageSelectActivity activity) {
        return activity.selectedImages;
    }

    static ListPopupWindow popupWindowOf(MultImageSelectActivity activity) {
        return activity.popupWindow;
    }

    /**
     * Only builds and configures the popup window; CategoryClickListener decides when to show it.
     */
    static void createFolderPopup(MultImageSelectActivity activity, int width, int height) {
        activity.showFolderPopup(width, height);
    }

    static LoaderManager.LoaderCallbacks<Cursor> loaderCallbacksOf(MultImageSelectActivity activity) {
        return activity.loaderCallbacks;
    }

    static TextView categoryButtonOf(MultImageSelectActivity activity) {
        return activity.categoryButton;
    }

    static GridView gridViewOf(MultImageSelectActivity activity) {
        return activity.gridView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending capture target so a photo taken before recreation can still be
        // added.
        if (savedInstanceState != null) {
            cameraFile = (File) savedInstanceState.getSerializable("camera_file");
        }
        setContentView(R.layout.choose_activity_default);

        // Sets up the global ImageLoader that both adapters use for thumbnails: four threads, FIFO
        // task order and one cached size per image in memory; it must run before any adapter
        // displays an image.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(4).denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.FIFO).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);

        initViews();
        // Loader id 0 is the same id DelayedItemClick restarts for the all-images row.
        getSupportLoaderManager().initLoader(0, null, loaderCallbacks); // 触发图片加载
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture target in case the activity is destroyed while the camera app is in
        // front.
        outState.putSerializable("camera_file", cameraFile);
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        commitButton = (Button) findViewById(R.id.commit);
        commitButton.setOnClickListener(new CommitClickListener(this));
        categoryButton = (TextView) findViewById(R.id.category_btn);
        footerView = findViewById(R.id.footer);
        gridView = (GridView) findViewById(R.id.grid);
        categoryButton.setText(R.string.folder_all);
        categoryButton.setOnClickListener(new CategoryClickListener(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this));

        // Multi-select is on, the activity itself receives selection changes, and the camera cell
        // starts visible.
        imageAdapter = new ImageGridAdapter(this, true, this);
        gridView.setAdapter(imageAdapter);
        // Created empty; ImageLoaderCallbacks fills it, and the popup that shows it is built
        // later.
        folderAdapter = new FolderListAdapter(this);
    }


    /**
     * 创建文件夹popupwindow
     */
    private void showFolderPopup(int width, int height) {
        popupWindow = new ListPopupWindow(this);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAdapter(folderAdapter);
        popupWindow.setContentWidth(width);
        popupWindow.setWidth(width);
        // The list takes five eighths of the given height, so a 1920 px screen gives 1200 px.
        popupWindow.setHeight(height * 5 / 8);
        // Anchored to the footer bar and modal, so it takes input focus while open.
        popupWindow.setAnchorView(footerView);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new PopupItemClickListener(this));
    }

    /**
     * 调用相机拍照，没有可用相机时提示
     */
    private void showCameraAction() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
        // A temp file is created only when some app can handle the capture intent; otherwise only
        // a toast is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            cameraFile = FileUtils.createTmpFile(this);
            // The "output" extra tells the camera app to write the photo into cameraFile.
            intent.putExtra("output", Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA) { // 调用相机拍照
            if (resultCode == Activity.RESULT_OK) { // 拍照并保存成功
                // The null check covers a result that arrives when no capture target is known.
                if (cameraFile != null) {
                    onImageCaptured(cameraFile);
                }
            } else { // 拍照失败
                // On cancel or failure the temp file created for the capture is removed if it
                // exists.
                if (cameraFile != null && cameraFile.exists()) {
                    cameraFile.delete();
                }
            }
        }
    }

    @Override
    public void onImageSelected(String path) {
        // Duplicate paths are ignored, so each path appears once.
        if (!selectedImages.contains(path)) {
            selectedImages.add(path);
        }
        if (selectedImages.size() > 0) {
            // The label shows the count over 9, so three selections read 完成(3/9); the first
            // selection enables the button.
            commitButton.setText("完成(" + selectedImages.size() + "/9)");
            if (!commitButton.isEnabled()) {
                commitButton.setEnabled(true);
            }
        }
    }


    /**
     * 图片取消选中时，图片监听器回调此方法
     *
     * @param path
     */
    @Override
    public void onImageDeselected(String path) {
        // Both branches set the same label; an unknown path only refreshes the count.
        if (selectedImages.contains(path)) {
            selectedImages.remove(path);
            commitButton.setText("完成(" + selectedImages.size() + "/9)");
        } else {
            commitButton.setText("完成(" + selectedImages.size() + "/9)");
        }
        // With nothing selected the count is dropped from the label and the button is disabled, so
        // an empty result cannot be committed.
        if (selectedImages.size() == 0) {
            commitButton.setText("完成");
            commitButton.setEnabled(false);
        }
    }


    /**
     * The photo is appended to the current selection and the picker finishes at once with
     * RESULT_OK, so the caller receives the earlier picks plus the new photo.
     */
    public void onImageCaptured(File file) {
        if (file != null) {
            Intent data = new Intent();
            selectedImages.add(file.getAbsolutePath());
            data.putStringArrayListExtra(
                    "select_result", selectedImages);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

}
