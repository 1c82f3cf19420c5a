/*
 * Grid view that paints a tiled wood background behind its children. On each layout pass onLayout
 * builds a bitmap whose height comes from the item count, tiles it with 200x150 cuts of the wood
 * drawable through drawBitmapRect, and only then lays out the children. dispatchDraw paints that
 * bitmap first, so the children are drawn on top of it. getCenterHeight returns a pixel height
 * worked out from the current children.
 */
package com.eldero.android.product.components.independent.reader.view;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

import com.ali.fixHelper;
import com.eldero.android.R;

public class ReaderGridViewShelf extends GridView {
	/**
	 * Background rebuilt on every onLayout; dispatchDraw draws it, so a layout pass must set it
	 * before the first draw.
	 */
	private Bitmap bitmap;

	static {
		fixHelper.fixfunc(new int[]{3933, 3934, 3935, 3936});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ReaderGridViewShelf(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 获取每项Item的中心高度
	 */

	public int getCenterHeight() {
		// Integer math throughout: a bottom of 1000 with 5 children gives itemHeight 250, and a
		// first visible position of 2 gives centerNum 2 + 2 = 4, then 4 / 2 * 250 = 500.
		int itemHeight = getBottom()/(getChildCount()-1);
		int centerNum = getFirstVisiblePosition()+(getChildCount()-1)/2;
		return centerNum/2*itemHeight;
	}

	@SuppressLint("DrawAllocation") @Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		//初始化背景
		//获取可见的列数
		int columnCount = getNumColumns();
		//获取可见的行数
		int rowCount = (getCount() + columnCount - 1) / columnCount;
		//最大行数
		int maxRow = getCount()/2;
			// maxRow starts at half the item count and is pushed above rowCount, so the bitmap is
			// always at least one row taller than the rows needed. For example, 9 items in 3
			// columns give rowCount 3 and maxRow 4. With 4 items, rowCount and maxRow are both 2,
			// and maxRow is raised to 3.
			if(maxRow<=rowCount)
				maxRow = rowCount+1;
		// Each row gets 330 px, so 4 rows make a 1320 px tall bitmap; RGB_565 keeps no alpha,
		// which is enough for an opaque background.
		bitmap = Bitmap.createBitmap(getWidth(), (int) (maxRow * 330), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Bitmap temp = BitmapFactory.decodeResource(getResources(),R.drawable.reader_book_shelf_wood);
		// 用木纹图片平铺整个背景
		for(int k=0;k<bitmap.getWidth();k+=200){
			// Tiles step 200 px across and 150 px down, each copying the top-left 200x150 block of
			// the wood image; a tile that runs past the bitmap edge is clipped.
			for (int h=0; h<bitmap.getHeight(); h+=150){
				drawBitmapRect(canvas, temp, k, h, 200 ,150, 0,0);
			}
		}
		// The decoded wood image is only needed while tiling, so it is recycled as soon as the
		// background is filled.
		temp.recycle();
		temp = null;
		// Calling super last lays out the children after the background is ready.
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Background first, then the children through super, so the items appear above the wood.
		canvas.drawBitmap(bitmap, 0, 0, null);
		super.dispatchDraw(canvas);
	}

	/**
	 *
	 * 分割 bitmap 图片切片显示
	 *
	 * */
	public static void drawBitmapRect(Canvas canvas, Bitmap bitmap, int x, int y, int dw, int dh, int sx, int sy) {
		// Copies a dw x dh block from (sx, sy) in the source to (x, y) on the canvas at the same
		// size, so nothing is scaled.
		Rect src = new Rect();
		Rect dst = new Rect();
		src.left = sx;
		src.top = sy;
		src.right = sx + dw;
		src.bottom = sy + dh;
		dst.left = x;
		dst.top = y;
		dst.right = x + dw;
		dst.bottom = y + dh;
		canvas.drawBitmap(bitmap, src, dst, null);
	}

}
