/*
 * Reads and updates SuggestionRecord rows through xUtils DbUtils, keyed by solicitation id. Every
 * single-row lookup goes through find, which turns a DbException into null, so callers see a
 * failed query the same as a missing row. Write and list errors are printed and swallowed, so no
 * method here throws a DbException to its caller.
 */
package com.eldero.android.product.components.interaction.suggestion.data;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class SuggestionDao {

    private Context context;
    private DbUtils dbUtils;

    static {
        fixHelper.fixfunc(new int[]{7917, 7918, 7919, 7920, 7921});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public SuggestionDao(Context context, DbUtils dbUtils) {
        this.context = context;
        this.dbUtils = dbUtils;
    }

    // 读过的一条征集：标题和征集时间
    public TextPair findEntry(String solicitationId) {
        // No stored row gives null, which SuggestionCallback replaces with a heading built from
        // the reply.
        SuggestionRecord record = find(solicitationId);
        if (record == null) {
            return null;
        }
        TextPair entry = new TextPair();
        entry.setName(record.getTitle());
        // Content becomes the start and end values joined by " - ", for example "A" and "B" give
        // "A - B".
        entry.setContent(record.getStartTime() + " - " + record.getEndTime());
        return entry;
    }

    public void setState(String solicitationId, int state) {
        SuggestionRecord record = find(solicitationId);
        if (record != null) {
            // The state column is text, so 2 is stored as "2"; queryRecords later matches it by
            // string equality.
            record.setState(String.valueOf(state));
            try {
                // Only the state column is written; the other columns of the row keep their stored
                // values.
                dbUtils.update(record, "state");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    // 某状态的征集，开始时间新的在前
    public ArrayList<SuggestionRecord> queryRecords(String state) {
        ArrayList<SuggestionRecord> records = new ArrayList<SuggestionRecord>();
        try {
            // orderBy with true sorts by starttime descending; start times are strings, so the
            // order is text order.
            List<SuggestionRecord> found = dbUtils.findAll(Selector.from(SuggestionRecord.class).where("state", "=", state).orderBy("starttime", true));
            // An empty result may come back as null; the returned list is never null, only empty.
            if (found != null) {
                records.addAll(found);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return records;
    }

    public String queryTitle(String id) {
        SuggestionRecord record = find(id);
        // A missing row gives an empty string, not null.
        return record == null ? "" : record.getTitle();
    }

    private SuggestionRecord find(String id) {
        try {
            return dbUtils.findById(SuggestionRecord.class, id);
        } catch (DbException e) {
            return null;
        }
    }

}
