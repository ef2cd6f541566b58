/*
 * Draws a picture of a four-character code. The characters each get a different colour and a
 * random tilt on a scratch bitmap, which is warped through a 4×3 mesh onto a second bitmap; two
 * random curved strokes are then added on top, and onDraw only copies that second bitmap.
 * createCodeBitmap does the rebuild and does nothing until onSizeChanged has recorded a size.
 * After that it runs on every resize and every setVerCode call. One Random, created in initView,
 * drives all the strokes, angles and colour orders.
 */
package com.lansano.app.android.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerificationCodeView extends View {
    /**
     * Characters per code, and also the number of mesh columns, so the mesh has five vertex
     * columns.
     */
    private static final int CODE_LENGTH = 4;
    private static final int MESH_HEIGHT = 3;
    private Rect textBound;
    private Paint textPaint;
    private Paint linePaint;
    private Random random;
    private int viewWidth;
    private int viewHeight;
    /**
     * Set by onSizeChanged. It gates createCodeBitmap and makes onMeasure reuse
     * viewWidth/viewHeight for wrap_content.
     */
    private boolean sizeMeasured;
    private Bitmap codeBitmap;
    @Nullable
    private String verCode;
    private HashMap viewCache;
    private final int pointCount;
    /**
     * Interleaved x,y pairs for 20 vertices, stored row by row with five per row. The 40 floats
     * are exactly what drawBitmapMesh needs for a 4×3 mesh.
     */
    private final float[] meshVerts;
    private final float[] meshOrigs;
    private final int[] colors;
    private final ArrayList<Path> paths;

    public VerificationCodeView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pointCount = (CODE_LENGTH + 1) * (MESH_HEIGHT + 1);
        this.meshVerts = new float[this.pointCount * 2];
        this.meshOrigs = new float[this.pointCount * 2];
        this.colors = new int[]{-42663, -13584704, -11821313, -678365};
        this.paths = new ArrayList<>();
        initView();
    }

    @Nullable
    public final String getVerCode() {
        return this.verCode;
    }

    /**
     * Stores the value and then rebuilds. Before the first size change the rebuild is skipped, and
     * the stored code is drawn once onSizeChanged runs. A null value, or any length other than 4,
     * gives strokes with no text.
     */
    public final void setVerCode(@Nullable String value) {
        this.verCode = value;
        refreshCode();
    }

    /**
     * Sizes are changed only for AT_MOST dimensions; when neither dimension is AT_MOST, super's
     * result stands. For example, width AT_MOST 400 with height EXACTLY 120 gives 400×120 before
     * the first layout, and 300×120 after a layout that recorded a width of 300.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w_mode = MeasureSpec.getMode(widthMeasureSpec);
        final int w_width = MeasureSpec.getSize(widthMeasureSpec);
        final int h_mode = MeasureSpec.getMode(heightMeasureSpec);
        final int h_height = MeasureSpec.getSize(heightMeasureSpec);
        // wrap_content keeps the laid-out size; before the first layout it takes the room offered
        final int width = this.sizeMeasured ? this.viewWidth : w_width;
        final int height = this.sizeMeasured ? this.viewHeight : h_height;
        if (w_mode == MeasureSpec.AT_MOST && h_mode == MeasureSpec.AT_MOST) {
            this.setMeasuredDimension(width, height);
        } else if (w_mode == MeasureSpec.AT_MOST) {
            this.setMeasuredDimension(width, h_height);
        } else if (h_mode == MeasureSpec.AT_MOST) {
            this.setMeasuredDimension(w_width, height);
        }
    }

    /**
     * Each resize regenerates the bitmap at the new size, which also re-randomizes the angles,
     * colours and strokes.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldW, final int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        final RectF mRectF = new RectF((float) this.getLeft(), (float) this.getTop(), (float) this.getRight(), (float) this.getBottom());
        this.viewWidth = (int) (mRectF.right - mRectF.left);
        this.viewHeight = (int) (mRectF.bottom - mRectF.top);
        this.sizeMeasured = true;
        this.createCodeBitmap();
    }

    /**
     * The 30dp text size set here is replaced with viewWidth / 3 whenever a four-character code is
     * drawn.
     */
    private final void initView() {
        this.random = new Random();
        (this.linePaint = new Paint()).setAntiAlias(true);
        Paint linePaint = this.linePaint;
        if (linePaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linePaint");
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(5.0f);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        (this.textPaint = new Paint()).setAntiAlias(true);
        Paint textPaint = this.textPaint;
        if (textPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPaint");
        }
        textPaint.setTextSize(DensityUtils.dp2px(this.getContext(), 30.0f));
        textPaint.setShadowLayer(5.0f, 3.0f, 3.0f, -6710887);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextScaleX(0.8f);
        textPaint.setColor(Color.GREEN);
        this.textBound = new Rect();
    }

    @Override
    protected void onDraw(@NotNull final Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");

        // 将生成好的图片画在画布上
        canvas.drawBitmap(this.codeBitmap, 0.0f, 0.0f, null);
    }

    private final void createCodeBitmap() {
        if (!this.sizeMeasured) {
            return;
        }

        // 随机生成扭曲线条路径
        this.paths.clear();
        for (int i = 0; i <= 1; ++i) {
            final Path path = new Path();

            final Random random = this.random;
            if (random == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRandom");
            }

            // The start point falls near the top-left and the end point in the lower-right half.
            // For a 300×90 view, x1 is 10..109, y1 is 10..39, x2 is 140..289 and y2 is 35..79.
            // Random.nextInt needs a positive bound, so both sides of the view must be at least 3
            // pixels.
            final int x1 = random.nextInt(this.viewWidth / 3) + 10;
            final int y1 = random.nextInt(this.viewHeight / 3) + 10;
            final int x2 = random.nextInt(this.viewWidth / 2) + this.viewWidth / 2 - 10;
            final int y2 = random.nextInt(this.viewHeight / 2) + this.viewHeight / 2 - 10;
            path.moveTo((float) x1, (float) y1);
            // The control point is half the absolute span measured from the origin, so
            // (50,20)→(250,70) bends toward (100,25).
            path.quadTo((float) (Math.abs(x2 - x1) / 2), (float) (Math.abs(y2 - y1) / 2), (float) x2, (float) y2);
            this.paths.add(path);
        }

        // 绘制图片
        final Bitmap mBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
        this.codeBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        Canvas mCodeCanvas = new Canvas(codeBitmap);
        mCanvas.drawColor(Color.TRANSPARENT);

        // 绘制随机验证码，每个字符随机旋转
        if (verCode != null && verCode.length() == CODE_LENGTH) {
            textPaint.setTextSize((float) (this.viewWidth / 3));
            textPaint.getTextBounds(verCode, 0, CODE_LENGTH, this.textBound);
            // This is the average glyph width. With a 200px bound, padding is 50 and the four
            // characters start at x = 20, 100, 180 and 260, with the baseline at two thirds of the
            // height.
            float padding = (float) (this.textBound.width() / CODE_LENGTH);

            final int[] pickIndex = shuffleIndexes(CODE_LENGTH);

            for (int i = 0; i < CODE_LENGTH; i++) {
                // Gives an angle of -14..14 degrees. Rotation is about the view centre, so
                // characters far from the centre also shift up or down, and save/restore keeps the
                // angles from adding up.
                int rotate = random.nextInt(15);
                if (random.nextInt(2) != 1) {
                    rotate *= (-1);
                }
                mCanvas.save();
                mCanvas.rotate((float) rotate, (float) (this.viewWidth / 2), (float) (this.viewHeight / 2));
                textPaint.setColor(this.colors[pickIndex[i]]);
                mCanvas.drawText(String.valueOf(verCode.charAt(i)), (float) i * padding * 1.6f + 20, (float) (this.viewHeight * 2 / 3.0f), this.textPaint);
                mCanvas.restore();
            }
        }

        // 扭曲图片
        float w = (float) mBitmap.getWidth();
        float h = (float) mBitmap.getHeight();
        int index = 0;
        // Places the vertices on an even grid: index = row * 5 + column, x = w/4 * column, y = h/3
        // * row.
        for (int i = 0; i < MESH_HEIGHT + 1; i++) {
            final float fy = h / MESH_HEIGHT * i;
            for (int j = 0; j < CODE_LENGTH + 1; j++) {
                this.meshVerts[index * 2] = w / CODE_LENGTH * j;
                this.meshOrigs[index * 2] = this.meshVerts[index * 2];
                this.meshVerts[index * 2 + 1] = fy;
                this.meshOrigs[index * 2 + 1] = this.meshVerts[index * 2 + 1];
                ++index;
            }
        }
        // Moves three inner vertices by a ninth of the height (10px when h is 90). Floats 12/13
        // are vertex 6 (row 1, column 1), moved left and down; 16/17 are vertex 8 (row 1, column
        // 3), moved right and up; 24/25 are vertex 12 (row 2, column 2), moved right and down.
        // Edge vertices stay fixed.
        final float diff = h / MESH_HEIGHT / 3.0f;
        this.meshVerts[12] -= diff;
        this.meshVerts[13] += diff;
        this.meshVerts[16] += diff;
        this.meshVerts[17] -= diff;
        this.meshVerts[24] += diff;
        this.meshVerts[25] += diff;
        mCodeCanvas.drawBitmapMesh(mBitmap, CODE_LENGTH, MESH_HEIGHT, this.meshVerts, 0, null, 0, null);

        // The strokes are drawn after the warp, so they stay undistorted. With two paths the
        // shuffled indexes are only 0 and 1, so the strokes use only the first two colours.
        final int linesNum = this.paths.size();
        final int[] linesColorIndex = this.shuffleIndexes(linesNum);
        for (int l = 0; l < linesNum; ++l) {
            final Path p = this.paths.get(l);
            linePaint.setColor(this.colors[linesColorIndex[l]]);
            mCodeCanvas.drawPath(p, this.linePaint);
        }
    }

    /**
     * Starts from the identity order and makes count random pair swaps. Swapping keeps each index
     * present exactly once, and a count of 0 returns an empty array.
     */
    private final int[] shuffleIndexes(final int count) {
        int[] indexes = new int[count];
        for (int i = 0; i < count; i++) {
            indexes[i] = i;
        }
        for (int i = 0; i < count; i++) {
            Random random = this.random;
            if (random == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRandom");
            }
            int position1 = Math.abs(random.nextInt()) % count;
            int position2 = Math.abs(random.nextInt()) % count;
            if (position1 != position2) {
                int tmp = indexes[position1];
                indexes[position1] = indexes[position2];
                indexes[position2] = tmp;
            }
        }
        return indexes;
    }

    /**
     * Invalidating after the rebuild makes onDraw show the new bitmap.
     */
    private final void refreshCode() {
        createCodeBitmap();
        invalidate();
    }

    public VerificationCodeView(@NotNull Context context) {
        this(context, null, 0);
    }

    public VerificationCodeView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * On a miss it calls findViewById and stores the result, null included.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View mView = (View) this.viewCache.get(id);
        if (mView == null) {
            mView = this.findViewById(id);
            this.viewCache.put(id, mView);
        }
        return mView;
    }

    /**
     * After clearing, lookups search the hierarchy again; if no lookup has been made yet, nothing
     * happens.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
