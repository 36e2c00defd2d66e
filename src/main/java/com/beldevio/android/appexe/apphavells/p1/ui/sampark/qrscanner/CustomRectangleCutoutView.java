/*
 * Draws a translucent overlay across the whole view with a rounded-rectangle hole, centred by
 * default, and strokes a border around that hole. The hole's width, height and corner radius, the
 * border width and colour, and the overlay colour come from XML attributes, with defaults when an
 * attribute is absent. Each onDraw recomputes the four edges from the canvas size and stores them
 * in fields. getBoundingBox reads those stored edges, so it reflects the most recent draw.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;


import com.beldevio.android.appexe.apphavells.p1.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import kotlin.properties.ReadWriteProperty;
import kotlin.math.MathKt;
import kotlin.properties.Delegates;

/**
 * CustomRectangleCutoutView creates a rectangular cutout with a configurable size,
 * border, and background. Developers can adjust the width, height, and corner radius
 * to fit their needs.
 */
public final class CustomRectangleCutoutView extends View {

    // Background color paint
    private Paint backgroundPaint;

    // Rectangle border paint
    private Paint framePaint;

    // Dimensions for positioning the rectangle cutout
    private final float verticalOffset; // Default is center
    private final float horizontalOffset; // Default is center

    // Customizable dimensions for the rectangle
    private final ReadWriteProperty rectWidth;
    private final ReadWriteProperty rectHeight;
    private final ReadWriteProperty cornerRadius;

    // Rectangle edges
    private float yAxisTopEdge;
    /**
     * These edges are written only in onDraw, so they stay at 0 until the view has been drawn
     * once.
     */
    private float xAxisRightEdge;
    private float yAxisBottomEdge;
    private float xAxisLeftEdge;

    /**
     * Initializes the view's layout with required parameters.
     */
    public CustomRectangleCutoutView(Context context) {
        // Mask 6 sets bits 2 and 4, so the delegating constructor passes a null AttributeSet and a
        // defStyleAttr of 0.
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

    public CustomRectangleCutoutView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs but replaces defStyleAttr with 0.
        this(context, attrs, 0, 4, null);
    }

    /**
     * Bit 2 of mask discards attrs and bit 4 discards defStyleAttr, substituting null and 0
     * respectively.
     */
    public CustomRectangleCutoutView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CustomRectangleCutoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each offset is a fraction of the canvas size where the hole's centre sits, so 0.5 places
        // it at the middle on that axis.
        this.verticalOffset = 0.5f;
        this.horizontalOffset = 0.5f;

        // Delegates holding the rectangle dimensions
        this.rectWidth = Delegates.INSTANCE.notNull();
        // A notNull delegate throws if read before it is set, so all three setters below must run
        // before any getter, including the getters used in onDraw.
        this.rectHeight = Delegates.INSTANCE.notNull();
        this.cornerRadius = Delegates.INSTANCE.notNull();


        // Retrieve custom attributes from XML
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomRectangleCutoutView, 0, 0);

        // Falls back to 200dp, 200dp and 10dp, converted to whole pixels by getDp$app_release.
        setRectWidth(attributes.getDimensionPixelOffset(5, getDp$app_release(200)));
        setRectHeight(attributes.getDimensionPixelOffset(2, getDp$app_release(200)));
        setCornerRadius(attributes.getDimensionPixelOffset(1, getDp$app_release(10)));

        // getDimension returns pixels, so the 2.0f fallback means 2 px, not 2dp; the overlay
        // fallback is black at alpha 80 of 255.
        float borderWidth = attributes.getDimension(4, 2.0f);
        int borderColor = attributes.getColor(3, context.getColor(R.color.teal_200));
        int overlayColor = attributes.getColor(0, android.graphics.Color.argb(80, 0, 0, 0));

        backgroundPaint = new Paint();
        backgroundPaint.setColor(overlayColor);

        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(borderColor);
        framePaint.setStrokeWidth(borderWidth);
        framePaint.setStyle(Paint.Style.STROKE);

        // The TypedArray is released only after every attribute has been read, since it may not be
        // used afterwards.
        attributes.recycle();
    }

    public final int getDp$app_release(int value) {
        // Unit 1 is dp; for example, at density 2.0 a value of 200 becomes 400 px and 10 becomes
        // 20 px. It uses the system display metrics, not the view's own resources.
        return MathKt.roundToInt(TypedValue.applyDimension(1, value, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Gets the bounding box of the rectangle cutout true to Android's coordinate system.
     */
    public final RectF getBoundingBox() {
        // Returns all zeros if called before the first draw.
        return new RectF(xAxisLeftEdge, yAxisTopEdge, xAxisRightEdge, yAxisBottomEdge);
    }

    /***************************************************************************************
     * Drawing methods
     ***************************************************************************************/

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas != null) {
            // Example: a canvas 1080 wide with a 400 px hole gives left 540 - 200 = 340 and right
            // 540 + 200 = 740.
            xAxisLeftEdge = canvas.getWidth() * horizontalOffset - (float) getRectWidth() / 2.0f;
            xAxisRightEdge = canvas.getWidth() * horizontalOffset + (float) getRectWidth() / 2.0f;
            yAxisTopEdge = canvas.getHeight() * verticalOffset - (float) getRectHeight() / 2.0f;
            yAxisBottomEdge = canvas.getHeight() * verticalOffset + (float) getRectHeight() / 2.0f;

            Path backgroundPath = createBackgroundPath();
            Path rectPath = createRectPath();
            // With the background path's EVEN_ODD fill, the area inside the rectangle is covered
            // twice and left unfilled, which punches the hole in the overlay.
            backgroundPath.addPath(rectPath);

            canvas.drawPath(backgroundPath, backgroundPaint);
            // The same rectangle path is stroked separately so the border outlines the hole.
            canvas.drawPath(rectPath, framePaint);
        }
    }

    private final Path createBackgroundPath() {
        Path path = new Path();
        // No moveTo is called first, so the outline starts at the path origin (0, 0).
        path.lineTo((float) getRight(), 0.0f);
        path.lineTo((float) getRight(), (float) getBottom());
        path.lineTo(0.0f, (float) getBottom());
        path.lineTo(0.0f, 0.0f);
        path.setFillType(Path.FillType.EVEN_ODD);
        return path;
    }

    private final Path createRectPath() {
        Path path = new Path();
        path.moveTo(xAxisLeftEdge, yAxisTopEdge + (float) getCornerRadius());
        // Each corner is a quadratic curve whose control point is the sharp corner, so the curve
        // starts and ends cornerRadius away from it along both edges.
        path.quadTo(xAxisLeftEdge, yAxisTopEdge, xAxisLeftEdge + (float) getCornerRadius(), yAxisTopEdge);
        path.lineTo(xAxisRightEdge - (float) getCornerRadius(), yAxisTopEdge);
        path.quadTo(xAxisRightEdge, yAxisTopEdge, xAxisRightEdge, yAxisTopEdge + (float) getCornerRadius());
        path.lineTo(xAxisRightEdge, yAxisBottomEdge - (float) getCornerRadius());
        path.quadTo(xAxisRightEdge, yAxisBottomEdge, xAxisRightEdge - (float) getCornerRadius(), yAxisBottomEdge);
        path.lineTo(xAxisLeftEdge + (float) getCornerRadius(), yAxisBottomEdge);
        path.quadTo(xAxisLeftEdge, yAxisBottomEdge, xAxisLeftEdge, yAxisBottomEdge - (float) getCornerRadius());
        path.lineTo(xAxisLeftEdge, yAxisTopEdge + (float) getCornerRadius());
        path.setFillType(Path.FillType.EVEN_ODD);
        return path;
    }

    /**
     * Rectangle dimension accessors
     */


    private final void setRectWidth(int width) {
        // The matching KProperty is passed to the delegate, which uses the property name in its
        // error if it is read unset.
        rectWidth.setValue(this, delegatedProperties[0], Integer.valueOf(width));
    }

    private final int getRectWidth() {
        return ((Number) rectWidth.getValue(this, delegatedProperties[0])).intValue();
    }

    /**
     * Rectangle dimension accessors
     */


    private final void setRectHeight(int height) {
        rectHeight.setValue(this, delegatedProperties[1], Integer.valueOf(height));
    }

    private final int getRectHeight() {
        return ((Number) rectHeight.getValue(this, delegatedProperties[1])).intValue();
    }

    /**
     * Rectangle dimension accessors
     */


    private final void setCornerRadius(int radius) {
        cornerRadius.setValue(this, delegatedProperties[2], Integer.valueOf(radius));
    }

    private final int getCornerRadius() {
        return ((Number) cornerRadius.getValue(this, delegatedProperties[2])).intValue();
    }

    /**
     * Indices 0, 1 and 2 hold the rectWidth, rectHeight and cornerRadius property references,
     * matching the indices used by the accessors above.
     */
    static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[3];
        KProperty widthProperty = new MutablePropertyReference1Impl(CustomRectangleCutoutView.class, "rectWidth", "getRectWidth()I", 0);
        Reflection.mutableProperty1((MutablePropertyReference1Impl) widthProperty);
        properties[0] = widthProperty;
        properties[1] = new MutablePropertyReference1Impl(CustomRectangleCutoutView.class, "rectHeight", "getRectHeight()I", 0);
        properties[2] = new MutablePropertyReference1Impl(CustomRectangleCutoutView.class, "cornerRadius", "getCornerRadius()I", 0);
        delegatedProperties = properties;
    }
}
