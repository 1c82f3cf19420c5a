package com.eldero.android.product.components.interaction.suggestion.data;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

public class SuggestionDao {

    private Context context;
    private DbUtils dbUtils;

    static {
        fixHelper.fixfunc(new int[]{7917, 7918, 7919, 7920, 7921});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public SuggestionDao(Context context, DbUtils dbUtils) {}

    public native TextPair findEntry(String solicitationId);

    public native void setState(String solicitationId, int state);

    public native ArrayList<SuggestionRecord> queryRecords(String state);

    public native String queryTitle(String id);

}
