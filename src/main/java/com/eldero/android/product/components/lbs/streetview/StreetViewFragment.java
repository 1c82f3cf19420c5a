/*
 * Shows a street view around the integer latitude and longitude passed in the arguments, with one
 * marker at that point. onActivityCreated builds a one-item StreetViewOverlay and, only when the
 * network is available, asks StreetViewShow to build the view with this fragment as listener. The
 * SDK then returns the view through onViewReturn, asks for markers through getOverlay and signals
 * onLoaded. finishPage is the single exit for both the back button and onBack.
 */
package com.eldero.android.product.components.lbs.streetview;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.net.NetworkUtils;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.tencent.tencentmap.streetviewsdk.StreetViewListener;
import com.tencent.tencentmap.streetviewsdk.StreetViewShow;
import com.tencent.tencentmap.streetviewsdk.map.basemap.GeoPoint;
import com.tencent.tencentmap.streetviewsdk.overlay.ItemizedOverlay;

import java.util.ArrayList;
import java.util.Arrays;

public class StreetViewFragment extends Fragment implements WrapFragmentActivity.PageCallback,
        StreetViewListener {

    /**
     * loadArguments replaces this with the listEntity argument, which sets it to null if the
     * Bundle has none.
     */
    protected InfoListEntity listEntity = new InfoListEntity();
    protected String targetName;
    StreetViewOverlay overlay;
    private Handler handler;
    private View rootView;
    private RelativeLayout backLayout;
    private ViewGroup contentLayout;
    private View streetView;
    ImageView imageView;
    int latitude;
    int longitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lbs_street_main, container, false);
        return rootView;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.layout);
        imageView = (ImageView) rootView.findViewById(R.id.image);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.top_back_rl);
        // The coordinates must be loaded before the marker and the GeoPoint are built from them;
        // with no arguments both stay 0.
        loadArguments();
        // 在街景中标出该地点
        MarkerData marker = new MarkerData();
        marker.latitude = latitude;
        marker.longitude = longitude;
        // The marker uses a system map icon and the fixed uid "poi".
        marker.setMarker(BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_dialog_map), "poi");
        overlay = new StreetViewOverlay(new ArrayList<MarkerData>(Arrays.asList(marker)));
        backLayout.setOnClickListener(new FinishClickListener(this));
        handler = new ImageHandler(this);
        GeoPoint st = new GeoPoint(latitude, longitude);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.bad_net),
                    Toast.LENGTH_SHORT).show();
        } else {
            // The entity is marked read only when the street view is actually requested, so the
            // result intent from finishPage carries read state only if the network was available.
            listEntity.setRead(true);
            StreetViewShow.getInstance().showStreetView(getActivity(), st, 300,
                    StreetViewFragment.this, -170, 0);
        }

    }

    private void loadArguments() {
        Bundle arg = this.getArguments();
        if (arg != null) {
            latitude = arg.getInt("latitude", 0);
            longitude = arg.getInt("longitude", 0);
            listEntity = (InfoListEntity) arg.getSerializable("listEntity");
            targetName = arg.getString("tragetName");
        }
    }

    /**
     * In SlideMenuActivity it goes back to the main content and the activity stays open. Otherwise
     * the activity finishes after either returning result code 33 with "readok" or starting the
     * named activity.
     */
    public void finishPage() {
        if (this.getActivity() instanceof SlideMenuActivity) {
            ((SlideMenuActivity) this.getActivity()).backToMain();
        } else if (targetName == null || "".equals(targetName)) {
            Intent intent = getActivity().getIntent();
            intent.putExtra("result", "readok");
            intent.putExtra("listEntity", listEntity);
            getActivity().setResult(33, intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getActivity()
                    .getPackageName(), new String(targetName)));
            startActivity(intent);
            getActivity().finish();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The StreetViewShow instance obtained with getInstance is destroyed together with this
        // view.
        StreetViewShow.getInstance().destory();
    }

    @Override
    public void onViewReturn(View streetView) {
        this.streetView = streetView;
        // The view from the SDK is added to the layout here. onLoaded relies on this having run
        // first, since it uses streetView.
        contentLayout.addView(this.streetView);
    }

    @Override
    public void onNetError() {
    }

    @Override
    public void onDataError() {
    }

    @Override
    public ItemizedOverlay getOverlay() {

        return overlay;
    }

    @Override
    public void onLoaded() {
        streetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAuthFail() {

    }

    @Override
    public void onBack() {
        this.finishPage();
    }
}
