package com.lansano.app.android.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import c.ac;
import c.k.b.ai;
import c.k.b.v;
import c.k.f;

import com.lansano.app.android.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.c.a.d_2;
import org.c.a.e_2;

@ac(a = 1, b = {1, 1, 13}, c = {1, 0, 3}, d = "\0r\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0014\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000b\u0018\0 72\u00020\u0001:\u00017B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010&\u001a\u00020'H\u0002J\u0010\u0010(\u001a\u00020\f2\u0006\u0010)\u001a\u00020\u0007H\u0002J\b\u0010*\u001a\u00020'H\u0002J\u0010\u0010+\u001a\u00020'2\u0006\u0010,\u001a\u00020-H\u0014J\u0018\u0010.\u001a\u00020'2\u0006\u0010/\u001a\u00020\u00072\u0006\u00100\u001a\u00020\u0007H\u0014J(\u00101\u001a\u00020'2\u0006\u00102\u001a\u00020\u00072\u0006\u00103\u001a\u00020\u00072\u0006\u00104\u001a\u00020\u00072\u0006\u00105\u001a\u00020\u0007H\u0014J\b\u00106\u001a\u00020'H\u0002R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0007X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00150\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u001cX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0011X\u0082.\u00a2\u0006\u0002\n\0R(\u0010 \u001a\u0004\u0018\u00010\u001f2\b\u0010\u001e\u001a\u0004\u0018\u00010\u001f@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\"\"\u0004\b#\u0010$R\u000e\u0010%\u001a\u00020\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00068"
        , e = {"Lcom/lansano/app/android/widgets/VerificationCodeView;", "Landroid/view/View;", "context", "Landroid/content/Context;",
                "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "codeBitmap", "Landroid/graphics/Bitmap;", "colors", "", "count", "isInitialized", "", "linePaint", "Landroid/graphics/Paint;",
                "mHeight", "mPaths", "Ljava/util/ArrayList;", "Landroid/graphics/Path;", "mRandom", "Ljava/util/Random;", "mWidth", "origs", "", "textBound", "Landroid/graphics/Rect;", "textPaint", "code", "", "verCode", "getVerCode", "()Ljava/lang/String;", "setVerCode", "(Ljava/lang/String;)V", "verts", "createCodeBitmap", "", "geRandomColor", "codeNum", "initView", "onDraw", "canvas", "Landroid/graphics/Canvas;", "onMeasure", "widthMeasureSpec", "heightMeasureSpec", "onSizeChanged", "w", "h", "oldW", "oldH", "refreshCode", "Companion", "base_release"})
public final class VerificationCodeView extends View {
    private static final int CODE_LENGTH = 4;
    private static final int MESH_HEIGHT = 3;
    public static final Companion Companion = new Companion(null);
    private Rect textBound;
    private Paint textPaint;
    private Paint linePaint;
    private Random random;
    private int viewWidth;
    private int viewHeight;
    private boolean sizeMeasured;
    private Bitmap codeBitmap;
    @e_2
    private String verCode;
    private HashMap viewCache;
    private final int pointCount;
    private final float[] meshVerts;
    private final float[] meshOrigs;
    private final int[] colors;
    private final ArrayList<Path> paths;

    @f
    public VerificationCodeView(@d_2 Context context, @e_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pointCount = (CODE_LENGTH + 1) * (MESH_HEIGHT + 1);
        this.meshVerts = new float[this.pointCount * 2];
        this.meshOrigs = new float[this.pointCount * 2];
        this.colors = new int[]{-42663, -13584704, -11821313, -678365};
        this.paths = new ArrayList<>();
        initView();
    }

    // Bridge for the default arguments: bit 2 defaults attrs, bit 4 defaults defStyleAttr
    @f
    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, v marker) {
        this(context, (defaultsMask & 2) != 0 ? (AttributeSet) null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @e_2
    public final String getVerCode() {
        return this.verCode;
    }

    public final void setVerCode(@e_2 String value) {
        this.verCode = value;
        refreshCode();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w_mode = MeasureSpec.getMode(widthMeasureSpec);
        final int w_width = MeasureSpec.getSize(widthMeasureSpec);
        final int h_mode = MeasureSpec.getMode(heightMeasureSpec);
        final int h_height = MeasureSpec.getSize(heightMeasureSpec);
        if (w_mode == -2147483648 && h_mode == -2147483648) {
            this.setMeasuredDimension(this.viewWidth, this.viewWidth);
        } else if (w_mode == -2147483648) {
            this.setMeasuredDimension(this.viewWidth, h_height);
        } else if (h_mode == -2147483648) {
            this.setMeasuredDimension(w_width, this.viewWidth);
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldW, final int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        final RectF mRectF = new RectF((float) this.getLeft(), (float) this.getTop(), (float) this.getRight(), (float) this.getBottom());
        this.viewWidth = (int) (mRectF.right - mRectF.left);
        this.viewHeight = (int) (mRectF.bottom - mRectF.top);
        this.sizeMeasured = true;
        this.createCodeBitmap();
    }

    private final void initView() {
        this.random = new Random();
        (this.linePaint = new Paint()).setAntiAlias(true);
        Paint linePaint = this.linePaint;
        if (linePaint == null) {
            ai.c("linePaint");
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint = this.linePaint;
        if (linePaint == null) {
            ai.c("linePaint");
        }
        linePaint.setColor(-16777216);
        linePaint = this.linePaint;
        if (linePaint == null) {
            ai.c("linePaint");
        }
        linePaint.setStrokeWidth(5.0f);
        linePaint = this.linePaint;
        if (linePaint == null) {
            ai.c("linePaint");
        }
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        (this.textPaint = new Paint()).setAntiAlias(true);
        Paint textPaint = this.textPaint;
        if (textPaint == null) {
            ai.c("textPaint");
        }
        textPaint.setTextSize(ImageLoader.dpToPx(this.getContext(), 30.0f));
        textPaint = this.textPaint;
        if (textPaint == null) {
            ai.c("textPaint");
        }
        textPaint.setShadowLayer(5.0f, 3.0f, 3.0f, -6710887);
        textPaint = this.textPaint;
        if (textPaint == null) {
            ai.c("textPaint");
        }
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint = this.textPaint;
        if (textPaint == null) {
            ai.c("textPaint");
        }
        textPaint.setTextScaleX(0.8f);
        textPaint = this.textPaint;
        if (textPaint == null) {
            ai.c("textPaint");
        }
        textPaint.setColor(-16711936);
        this.textBound = new Rect();
    }

    @Override
    protected void onDraw(@d_2 final Canvas canvas) {
        ai.f(canvas, "canvas");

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
                ai.c("mRandom");
            }

            final int x1 = random.nextInt(this.viewWidth / 3) + 10;
            final Random random2 = this.random;
            if (random2 == null) {
                ai.c("mRandom");
            }

            final int y1 = random2.nextInt(this.viewHeight / 3) + 10;
            final Random random3 = this.random;
            if (random3 == null) {
                ai.c("mRandom");
            }

            final int x2 = random3.nextInt(this.viewWidth / 2) + this.viewWidth / 2 - 10;
            final Random random4 = this.random;
            if (random4 == null) {
                ai.c("mRandom");
            }

            final int y2 = random4.nextInt(this.viewHeight / 2) + this.viewHeight / 2 - 10;
            path.moveTo((float) x1, (float) y1);
            path.quadTo((float) (Math.abs(x2 - x1) / 2), (float) (Math.abs(y2 - y1) / 2), (float) x2, (float) y2);
            this.paths.add(path);
        }

        // 绘制图片
        final Bitmap mBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
        this.codeBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        Canvas mCodeCanvas = new Canvas(codeBitmap);
        mCanvas.drawColor(0);

        // 绘制随机验证码，每个字符随机旋转
        if (verCode != null && verCode.length() == CODE_LENGTH) {
            textPaint.setTextSize((float) (this.viewWidth / 3));
            textPaint.getTextBounds(verCode, 0, CODE_LENGTH, this.textBound);
            float padding = (float) (this.textBound.width() / CODE_LENGTH);

            final int[] pickIndex = shuffleIndexes(CODE_LENGTH);

            for (int i = 0; i < CODE_LENGTH; i++) {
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
        final float diff = h / MESH_HEIGHT / 3.0f;
        this.meshVerts[12] -= diff;
        this.meshVerts[13] += diff;
        this.meshVerts[16] += diff;
        this.meshVerts[17] -= diff;
        this.meshVerts[24] += diff;
        this.meshVerts[25] += diff;
        mCodeCanvas.drawBitmapMesh(mBitmap, CODE_LENGTH, MESH_HEIGHT, this.meshVerts, 0, null, 0, null);

        final int linesNum = this.paths.size();
        final int[] linesColorIndex = this.shuffleIndexes(linesNum);
        for (int l = 0; l < linesNum; ++l) {
            final Path p = this.paths.get(l);
            linePaint.setColor(this.colors[linesColorIndex[l]]);
            mCodeCanvas.drawPath(p, this.linePaint);
        }
    }

    private final int[] shuffleIndexes(final int count) {
        int[] indexes = new int[count];
        for (int i = 0; i < count; i++) {
            indexes[i] = i;
        }
        for (int i = 0; i < count; i++) {
            Random random = this.random;
            if (random == null) {
                ai.c("mRandom");
            }
            int position1 = Math.abs(random.nextInt()) % count;
            Random random2 = this.random;
            if (random2 == null) {
                ai.c("mRandom");
            }
            int position2 = Math.abs(random2.nextInt()) % count;
            if (position1 != position2) {
                int tmp = indexes[position1];
                indexes[position1] = indexes[position2];
                indexes[position2] = tmp;
            }
        }
        return indexes;
    }

    private final void refreshCode() {
        createCodeBitmap();
        invalidate();
    }

    @f
    public VerificationCodeView(@d_2 Context context) {
        this(context, null, 0, 6, null);
    }

    @f
    public VerificationCodeView(@d_2 Context context, @e_2 AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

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

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @ac(a = 1, b = {1, 1, 13}, c = {1, 0, 3}, d = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", e = {"Lcom/lansano/app/android/widgets/VerificationCodeView$Companion;",
            "", "()V", "HEIGHT", "", "WIDTH", "base_release"})
    public static final class Companion {
        private Companion() {}

        public Companion(v marker) {
            this();
        }
    }
}
