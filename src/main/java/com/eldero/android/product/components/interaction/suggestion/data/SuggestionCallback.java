package com.eldero.android.product.components.interaction.suggestion.data;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

class SuggestionCallback implements Callback {

    int index;
    String label;
    SuggestionService service;

    static {
        fixHelper.fixfunc(new int[]{7454, 7455, 7456});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

     SuggestionCallback(SuggestionService service, String record, int index) {}

    @Override
    public native void onSuccess(Bundle data, int index);

    @Override
    public native void onError(Bundle data, int index);
}
