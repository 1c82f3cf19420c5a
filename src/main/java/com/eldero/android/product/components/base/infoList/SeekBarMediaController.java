/*
 * Customizes the platform MediaController so its progress bar is a SeekBar inflated from the
 * video_seekbar layout. After setAnchorView builds the controller views, it uses reflection on
 * MediaController's private mRoot, mProgress and mSeekListener fields: it finds the container of
 * the stock SeekBar, swaps the custom bar in at the same position, points mProgress at it and
 * gives it the controller's own seek listener. Any exception along the way is caught and printed,
 * not thrown.
 */
package com.eldero.android.product.components.base.infoList;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;

import com.eldero.android.R;

import java.lang.reflect.Field;

public class SeekBarMediaController extends MediaController{

	private Activity activity;
	
	public SeekBarMediaController(Activity args) {
		super(args);
		activity = args;
	}
	//重写父类的 setAnchorView方法，替换成自定义的SeekBar
    @Override
    public void setAnchorView(View view) {
        // The parent call must run first because it builds the controller's views into mRoot,
        // which the code below walks.
        super.setAnchorView(view);
        try {
           //初始化自己定义的Seekbar
            LayoutInflater inflate = LayoutInflater.from(getContext());
            // Inflating with a null root drops the layout's own root layout params, so its size
            // comes from the params built below.
            SeekBar mSeekBar = (SeekBar) inflate.inflate(R.layout.video_seekbar, null);
            Class cls = MediaController.class;
            //1、获取MediaController容器
            Field field = cls.getDeclaredField("mRoot");
            field.setAccessible(true);//set到true，反射可修改私有变量
            //获取根容器
            ViewGroup mStubView = (ViewGroup) field.get(this);
            //2、递归查找，我们的seekbar所在的子容器
            ViewGroup seekBarParent = findSeekBarParent(mStubView);
            //3、准备在容器中替换进去我们的seekbar
            //获取系统自带的progress的位置index，未找到时默认为1
            int index = 1;
            // The loop overwrites the default with the real position: for children TextView,
            // SeekBar, TextView, index becomes 1.
            for (int i = 0; i < seekBarParent.getChildCount(); i++) {
				if (seekBarParent.getChildAt(i) instanceof SeekBar) {
					index = i;
					break;
				}
			}
            //先移除系统自带的进度条
            seekBarParent.removeViewAt(index);
            // A WRAP_CONTENT width with weight 1 lets the bar take the leftover width of a
            // LinearLayout row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.weight = 1;//占满父容器剩余的空间
            //将Seekbar添加在原移除的index位置
            seekBarParent.addView(mSeekBar, index, params);
            //4、将mProgress替换成我们自己的Seekbar
            Field mProgressField = cls.getDeclaredField("mProgress");
            mProgressField.setAccessible(true);
            // With mProgress pointing at the new bar, the controller's own progress updates now
            // drive it instead of the removed one.
            mProgressField.set(this, mSeekBar);
            //5、取出MediaController内部的拖动监听
            Field mSeekListenerField = cls.getDeclaredField("mSeekListener");
            mSeekListenerField.setAccessible(true);
            // Reusing the controller's listener keeps dragging tied to its seek handling, just as
            // with the stock bar.
            SeekBar.OnSeekBarChangeListener seekBarChangeListener = (SeekBar.OnSeekBarChangeListener) mSeekListenerField.get(this);
            //设置我们自己的Seekbar的拖动监听
            mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Both overrides only forward to MediaController unchanged.
	 */
	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void show(int timeout) {
		super.show(timeout);
	}
    
	
	//递归查找出SeekBar所在的子容器
    private ViewGroup findSeekBarParent(ViewGroup parent) {
        // Depth-first search: a SeekBar met directly returns its parent at once, while a result
        // from a nested ViewGroup holds only until the next ViewGroup sibling is searched, whose
        // result, possibly null, replaces it; null is returned when no SeekBar is found.
        ViewGroup seekBarParent = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            //判断是否是Seekbar，
            if (view instanceof SeekBar) {
                //找到即返回
                seekBarParent = (ViewGroup) view.getParent();
                return seekBarParent;
            } else if (view instanceof ViewGroup) {
                //否则，继续递归查找
                seekBarParent = findSeekBarParent((ViewGroup) view);
            }
        }
        return seekBarParent;
    }
    
   
}
