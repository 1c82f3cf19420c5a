package com.eldero.android.product.components.independent.numList.activity;

import a.does.not.Exists2;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.EditTextWithDelete;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.numList.adapter.ContactsSearchAdapter;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;

import java.util.List;

public class ContactsSearchActivity extends BaseActivity {
	
	public static String keyword ; 
	int pageNo = 1;
	
	private static Handler handler15;
	EditTextWithDelete searchInput;
	private ImageView clearButton;
	private RelativeLayout searchLayout;
	private SingleLayoutListView listView;
	
	ContactsSearchAdapter adapter;
	List<ContactsSingleEntity> items;
	boolean loading = false;

	static {
		fixHelper.fixfunc(new int[]{3386, 3387, 3388, 3389, 3390, 3391, 3392});
		initStaticFields();
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	static void initStaticFields() {
		keyword = "";
	}
	
	@Override
	protected native void onCreate(Bundle savedInstanceState);
	
	private native void initListeners();
	
	private native void initAdapter();
	
	final native void search(String keyword);
	
	final native void showResults();
	
	private native void initViews();

	private class ContactsSearchTask extends AsyncTask{
		ContactsSearchActivity activity;

		static {
			fixHelper.fixfunc(new int[]{6317, 6318, 6319, 6320, 6321});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		protected native Void load(String... params);

		@Override
		protected native Object doInBackground(Object[] params);

		@Override
		protected native void onPreExecute();
	}

}
