package com.baidu.nplatform.comapi.map;

import android.content.Context;
import android.view.View;

/** Stand-in for the Baidu navigation SDK (a renderer, not served): the navigation map's view, drawing nothing. */
public class MapGLSurfaceView extends View {
	public MapGLSurfaceView(Context context) {
		super(context);
	}
}
