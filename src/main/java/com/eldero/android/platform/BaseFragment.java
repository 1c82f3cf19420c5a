/*
 * Fragment base that builds its view once through createView and returns that same view on later
 * onCreateView calls, detaching it from its parent in onDestroyView so it can be attached again.
 * Clicks are forwarded to the host activity when it implements ClickCallback.
 */
package com.eldero.android.platform;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	
	protected View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = createView(inflater, container);
		}
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A view can have only one parent, so the cached root must be removed before the next
		// onCreateView hands it back for reattachment.
		ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
	}
	
	/**
	 * 用户创建view的方法
	 */
	protected abstract View createView(LayoutInflater inflater, ViewGroup container);

	/**
	 * Fragment的onClick回调实现
	 */
	@Override
	public void onClick(View v) {
		// A host activity that does not implement the callback gets no notification.
		if(getActivity() instanceof ClickCallback) {
			ClickCallback callback = (ClickCallback) getActivity();
			callback.onFragmentClick();
		}
	}
	
	public interface ClickCallback {
		void onFragmentClick();
	}
}
