/*
 * Circular progress ring that animates a percentage label and a white arc over a grey ring. The
 * constructor reads sizes and starting values from XML attributes before building the paints,
 * because the paints take their stroke width from ringWidth. setProgress runs an animator from 0
 * to the target. Each frame writes progress and arcAngle and then invalidates. onDraw paints the
 * ring, the label and the arc from those fields. The geometry comes only from radius and
 * ringWidth, not from the measured size of the view.
 */
package com.eldero.android.product.components.independent.reader.view;

import a.does.not.Exists2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;

/**
 * 圆环进度条
 */
public class ReaderTasksCompletedView extends View {

    // 画笔
    private Paint circlePaint;// 绘制环的画笔
    private Paint progressPaint;
    private Paint textPaint;
    /**
     * Gets a white sweep shader set in every onDraw, which overrides the grey colour given here.
     */
    private Paint arcPaint;// 绘制弧的画笔

    // 文本的尺寸
    private int textSize;

    // 圆环的参数
    private float radius;// 圆环的内半径
    /**
     * Stroke width of both the ring and the arc paints, centred on radius.
     */
    private float ringWidth;// 圆环的宽度
    private int strokeWidth;// 圆环画笔的宽度
    /**
     * Recomputed in every onDraw from viewWidth and viewHeight.
     */
    private float centerY; // 圆环中心Y坐标
    private float centerX; // 圆环中心X坐标

    // 进度参数(当前进度，总进度，弧的角度)
    private int progress;
    private int maxProgress;
    /**
     * Sweep of the progress arc in degrees; only the animation in setProgress sets it.
     */
    private float arcAngle;

    /**
     * Both are fixed in initAttributes as the ring's outer diameter plus 10 px.
     */
    private int viewWidth;
    private int viewHeight;
    private int padding = 0;

    static {
        fixHelper.fixfunc(new int[]{2752, 2753, 2754, 2755, 2756});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public ReaderTasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initPaint, since the ring and arc paints use ringWidth as
        // their stroke width.
        initAttributes(context, attrs);
        initPaint();
    }


    private void initPaint() {
        // 初始化Paint
        circlePaint = new Paint();
        circlePaint.setColor(getResources().getColor(R.color.grey));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(ringWidth);

        // Label size is fixed at 14 sp converted to px with rounding, e.g. scaledDensity 2.0 gives
        // (int)(28 + 0.5) = 28 px; the textSize field does not feed this paint and is used only
        // for the label offset in onDraw.
        textPaint = new Paint();
        // 14sp 转像素
        textPaint.setTextSize((int) (14 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(getResources().getColor(R.color.grey));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ringWidth);
    }

    /**
     * 初始化自定义属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ReaderTasksCompletedView);
        // The defaults 180 and 60 are raw pixel values, used when the attribute is absent.
        radius = typedArray.getDimension(R.styleable.ReaderTasksCompletedView_radius, 180);
        ringWidth = typedArray.getDimension(R.styleable.ReaderTasksCompletedView_ringWidth, 60);
        strokeWidth = typedArray.getInteger(R.styleable.ReaderTasksCompletedView_strokeWidth,
                10);
        // Start at 0 out of 100 unless the layout sets them.
        progress = typedArray.getInt(R.styleable.ReaderTasksCompletedView_progress, 0);
        maxProgress = typedArray.getInt(R.styleable.ReaderTasksCompletedView_maxProgress, 100);
        // sp 转像素
        textSize = (int) (typedArray.getDimensionPixelSize(
                R.styleable.ReaderTasksCompletedView_progressTextSize, 20)
                * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        // The TypedArray is recycled only after every attribute has been read from it.
        typedArray.recycle();
        // With the defaults, 2 * (int)(180 + 30) + 10 = 430 px for both sides.
        viewWidth =2*(int)(radius+ringWidth/2)+10;
        viewHeight =2*(int)(radius+ringWidth/2)+10;

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The division is done in ints before the float is stored, so a 430 px size gives a centre
        // of 215.
        centerY = viewHeight / 2;
        centerX = viewWidth / 2;

        // 画圆环
        RectF oval = new RectF(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);
        // Full grey ring starting at the top, drawn before the canvas is rotated.
        canvas.drawArc(oval, -90, 360, false, circlePaint);

        // 画文字
        String text = String.valueOf(progress) + "%";
        // The rotation is never undone, so the label and the arc below are drawn in a frame turned
        // 90 degrees about the centre.
        canvas.rotate(90, centerX, centerY);
        // Adding half of textSize to the baseline moves the text down so it sits about centred
        // vertically.
        canvas.drawText(text, centerX, centerY + textSize / 2, textPaint);

        // 画弧
        arcPaint.setShader(new SweepGradient(centerX, centerY,
                new int[] { Color.WHITE, Color.WHITE},
                new float[] { 0.75f, 1f }));

        // Sweeps arcAngle degrees from -90 in the rotated frame over the same oval as the ring.
        canvas.drawArc(oval, -90, arcAngle, false, arcPaint);

    }

    // 为进度设置动画
    public void setProgress(int progress) {
        // Always animates from 0, so each call restarts from an empty ring rather than from the
        // value currently shown.
        ValueAnimator animator = ObjectAnimator.ofInt(0, progress);

        // Duration scales with the target: 80 gives 800 ms, and 0 gives an animation with no
        // length.
        animator.setDuration((long) (progress * 10));

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取动态变化值
                int value = (int) animation.getAnimatedValue();
                ReaderTasksCompletedView.this.progress = value;

                // Integer arithmetic turns a percentage into degrees: 25 gives 9000 / 100 = 90,
                // treating value as a share of 100.
                ReaderTasksCompletedView.this.arcAngle = 360 * value/100;
                // 重新绘制
                ReaderTasksCompletedView.this.invalidate();
            }
        });

        animator.start();
    }
}
