/*
 * Creates one Volley request queue on first use and hands the same queue to every later caller.
 */
package com.eldero.android.platform.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 应用共用一个 Volley 请求队列
 */
public class VolleyUtils {
    private static RequestQueue requestQueue;

    /**
     * synchronized stops two threads from each creating a queue on the first call. The application
     * context keeps the queue from holding an activity.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
