/*
 * One class implements many unrelated interfaces, and each method serves one of them on its own.
 * It registers encoders for 141 message types into an EncoderRegistry, builds view models
 * reflectively through their no-argument constructors, converts values to strings, passes byte
 * arrays through unchanged, and supplies clock readings. It also syncs a card's rounded drawable
 * with a new radius and the card's flags, then sets padding from them. Instances hold no fields of
 * their own, so the seven predeclared instances behave alike.
 */
package app.network;

import android.os.SystemClock;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.List;

import app.tasks.TaskListener;

import card.RoundRectDrawable;
import card.RoundRectHelper;

import interceptor.Interceptor;

import format.Formatter;

import encoders.EncoderRegistry;

import encoding.Message1;
import encoding.Message1Encoder;
import encoding.Message2;
import encoding.Message2Encoder;
import encoding.Message3;
import encoding.Message3Encoder;
import encoding.Message4;
import encoding.Message4Encoder;
import encoding.Message5;
import encoding.Message5Encoder;
import encoding.Message6;
import encoding.Message6Encoder;
import encoding.Message7;
import encoding.Message7Encoder;
import encoding.Message8;
import encoding.Message8Encoder;
import encoding.Message9;
import encoding.Message9Encoder;
import encoding.Message10;
import encoding.Message10Encoder;
import encoding.Message11;
import encoding.Message11Encoder;
import encoding.Message12;
import encoding.Message12Encoder;
import encoding.Message13;
import encoding.Message13Encoder;
import encoding.Message14;
import encoding.Message14Encoder;
import encoding.Message15;
import encoding.Message15Encoder;
import encoding.Message16;
import encoding.Message16Encoder;
import encoding.Message17;
import encoding.Message17Encoder;
import encoding.Message18;
import encoding.Message18Encoder;
import encoding.Message19;
import encoding.Message19Encoder;
import encoding.Message20;
import encoding.Message20Encoder;
import encoding.Message21;
import encoding.Message21Encoder;
import encoding.Message22;
import encoding.Message22Encoder;
import encoding.Message23;
import encoding.Message23Encoder;
import encoding.Message24;
import encoding.Message24Encoder;
import encoding.Message25;
import encoding.Message25Encoder;
import encoding.Message26;
import encoding.Message26Encoder;
import encoding.Message27;
import encoding.Message27Encoder;
import encoding.Message28;
import encoding.Message28Encoder;
import encoding.Message29;
import encoding.Message29Encoder;
import encoding.Message30;
import encoding.Message30Encoder;
import encoding.Message31;
import encoding.Message31Encoder;
import encoding.Message32;
import encoding.Message32Encoder;
import encoding.Message33;
import encoding.Message33Encoder;
import encoding.Message34;
import encoding.Message34Encoder;
import encoding.Message35;
import encoding.Message35Encoder;
import encoding.Message36;
import encoding.Message36Encoder;
import encoding.Message37;
import encoding.Message37Encoder;
import encoding.Message38;
import encoding.Message38Encoder;
import encoding.Message39;
import encoding.Message39Encoder;
import encoding.Message40;
import encoding.Message40Encoder;
import encoding.Message41;
import encoding.Message41Encoder;
import encoding.Message42;
import encoding.Message42Encoder;
import encoding.Message43;
import encoding.Message43Encoder;
import encoding.Message44;
import encoding.Message44Encoder;
import encoding.Message45;
import encoding.Message45Encoder;
import encoding.Message46;
import encoding.Message46Encoder;
import encoding.Message47;
import encoding.Message47Encoder;
import encoding.Message48;
import encoding.Message48Encoder;
import encoding.Message49;
import encoding.Message49Encoder;
import encoding.Message50;
import encoding.Message50Encoder;
import encoding.Message51;
import encoding.Message51Encoder;
import encoding.Message52;
import encoding.Message52Encoder;
import encoding.Message53;
import encoding.Message53Encoder;
import encoding.Message54;
import encoding.Message54Encoder;
import encoding.Message55;
import encoding.Message55Encoder;
import encoding.Message56;
import encoding.Message56Encoder;
import encoding.Message57;
import encoding.Message57Encoder;
import encoding.Message58;
import encoding.Message58Encoder;
import encoding.Message59;
import encoding.Message59Encoder;
import encoding.Message60;
import encoding.Message60Encoder;
import encoding.Message61;
import encoding.Message61Encoder;
import encoding.Message62;
import encoding.Message62Encoder;
import encoding.Message63;
import encoding.Message63Encoder;
import encoding.Message64;
import encoding.Message64Encoder;
import encoding.Message65;
import encoding.Message65Encoder;
import encoding.Message66;
import encoding.Message66Encoder;
import encoding.Message67;
import encoding.Message67Encoder;
import encoding.Message68;
import encoding.Message68Encoder;
import encoding.Message69;
import encoding.Message69Encoder;
import encoding.Message70;
import encoding.Message70Encoder;
import encoding.Message71;
import encoding.Message71Encoder;
import encoding.Message72;
import encoding.Message72Encoder;
import encoding.Message73;
import encoding.Message73Encoder;
import encoding.Message74;
import encoding.Message74Encoder;
import encoding.Message75;
import encoding.Message75Encoder;
import encoding.Message76;
import encoding.Message76Encoder;
import encoding.Message77;
import encoding.Message77Encoder;
import encoding.Message78;
import encoding.Message78Encoder;
import encoding.Message79;
import encoding.Message79Encoder;
import encoding.Message80;
import encoding.Message80Encoder;
import encoding.Message81;
import encoding.Message81Encoder;
import encoding.Message82;
import encoding.Message82Encoder;
import encoding.Message83;
import encoding.Message83Encoder;
import encoding.Message84;
import encoding.Message84Encoder;
import encoding.Message85;
import encoding.Message85Encoder;
import encoding.Message86;
import encoding.Message86Encoder;
import encoding.Message87;
import encoding.Message87Encoder;
import encoding.Message88;
import encoding.Message88Encoder;
import encoding.Message89;
import encoding.Message89Encoder;
import encoding.Message90;
import encoding.Message90Encoder;
import encoding.Message91;
import encoding.Message91Encoder;
import encoding.Message92;
import encoding.Message92Encoder;
import encoding.Message93;
import encoding.Message93Encoder;
import encoding.Message94;
import encoding.Message94Encoder;
import encoding.Message95;
import encoding.Message95Encoder;
import encoding.Message96;
import encoding.Message96Encoder;
import encoding.Message97;
import encoding.Message97Encoder;
import encoding.Message98;
import encoding.Message98Encoder;
import encoding.Message99;
import encoding.Message99Encoder;
import encoding.Message100;
import encoding.Message100Encoder;
import encoding.Message101;
import encoding.Message101Encoder;
import encoding.Message102;
import encoding.Message102Encoder;
import encoding.Message103;
import encoding.Message103Encoder;
import encoding.Message104;
import encoding.Message104Encoder;
import encoding.Message105;
import encoding.Message105Encoder;
import encoding.Message106;
import encoding.Message106Encoder;
import encoding.Message107;
import encoding.Message107Encoder;
import encoding.Message108;
import encoding.Message108Encoder;
import encoding.Message109;
import encoding.Message109Encoder;
import encoding.Message110;
import encoding.Message110Encoder;
import encoding.Message111;
import encoding.Message111Encoder;
import encoding.Message112;
import encoding.Message112Encoder;
import encoding.Message113;
import encoding.Message113Encoder;
import encoding.Message114;
import encoding.Message114Encoder;
import encoding.Message115;
import encoding.Message115Encoder;
import encoding.Message116;
import encoding.Message116Encoder;
import encoding.Message117;
import encoding.Message117Encoder;
import encoding.Message118;
import encoding.Message118Encoder;
import encoding.Message119;
import encoding.Message119Encoder;
import encoding.Message120;
import encoding.Message120Encoder;
import encoding.Message121;
import encoding.Message121Encoder;
import encoding.Message122;
import encoding.Message122Encoder;
import encoding.Message123;
import encoding.Message123Encoder;
import encoding.Message124;
import encoding.Message124Encoder;
import encoding.Message125;
import encoding.Message125Encoder;
import encoding.Message126;
import encoding.Message126Encoder;
import encoding.Message127;
import encoding.Message127Encoder;
import encoding.Message128;
import encoding.Message128Encoder;
import encoding.Message129;
import encoding.Message129Encoder;
import encoding.Message130;
import encoding.Message130Encoder;
import encoding.Message131;
import encoding.Message131Encoder;
import encoding.Message132;
import encoding.Message132Encoder;
import encoding.Message133;
import encoding.Message133Encoder;
import encoding.Message134;
import encoding.Message134Encoder;
import encoding.Message135;
import encoding.Message135Encoder;
import encoding.Message136;
import encoding.Message136Encoder;
import encoding.Message137;
import encoding.Message137Encoder;
import encoding.Message138;
import encoding.Message138Encoder;
import encoding.Message139;
import encoding.Message139Encoder;
import encoding.Message140;
import encoding.Message140Encoder;
import encoding.Message141;
import encoding.Message141Encoder;

import runtime.Checks;

import v4.Defaults;
import v4.TimeoutProvider;

import components.ComponentContainer;
import components.ComponentRegistrar;

/**
 * With no instance fields, each method's result depends only on its arguments and on static or
 * outside state, never on which instance is called.
 */
public class ServiceRegistry implements Converter, ViewModelProvider.Factory,
        Interceptor, ComponentRegistrar,
        Formatter, TimeoutProvider,
        TaskListener {
    /**
     * Mutable static slot that starts as null; nothing in this class assigns it, so readers must
     * handle null until outside code sets it.
     */
    public static ServiceRegistry HANDLER;

    /**
     * These seven are separate objects with identical behavior; every method acts the same on
     * each, and only identity comparisons can tell them apart.
     */
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public static final ServiceRegistry SECOND_INSTANCE = new ServiceRegistry();
    public static final ServiceRegistry THIRD_INSTANCE = new ServiceRegistry();
    public static final ServiceRegistry FOURTH_INSTANCE = new ServiceRegistry();
    public static final ServiceRegistry FIFTH_INSTANCE = new ServiceRegistry();
    public static final ServiceRegistry SIXTH_INSTANCE = new ServiceRegistry();
    public static final ServiceRegistry SEVENTH_INSTANCE = new ServiceRegistry();

    /**
     * Returns the Long produced by a7_2.a.b(), unboxed and reboxed as the Object result; the
     * preceding statement runs first, and its getClass call throws NullPointerException if the
     * cast result is null.
     */
    @Override
    public Object getDefaultTimeout() {
        List values = Defaults.VALUES;
        ((a7_2) y6_2.M.a()).getClass();
        // The value must be a Long or the cast throws ClassCastException, and a null value throws
        // NullPointerException while unboxing.
        return ((Long) a7_2.a.b()).longValue();
    }

    /**
     * Pass-through interceptor: a byte array comes back unchanged, null comes back as null, and
     * any other type throws ClassCastException.
     */
    @Override
    public Object intercept(Object value) {
        return (byte[]) value;
    }

    // Registers the encoder of every encodable message type.
    public void configure(EncoderRegistry registry) {
        // Each line pairs one message class with the shared INSTANCE of its encoder, so every
        // registry set up here reuses the same encoder objects rather than new ones.
        registry.registerEncoder(Message1.class, Message1Encoder.INSTANCE);
        registry.registerEncoder(Message2.class, Message2Encoder.INSTANCE);
        registry.registerEncoder(Message3.class, Message3Encoder.INSTANCE);
        registry.registerEncoder(Message4.class, Message4Encoder.INSTANCE);
        registry.registerEncoder(Message5.class, Message5Encoder.INSTANCE);
        registry.registerEncoder(Message6.class, Message6Encoder.INSTANCE);
        registry.registerEncoder(Message7.class, Message7Encoder.INSTANCE);
        registry.registerEncoder(Message8.class, Message8Encoder.INSTANCE);
        registry.registerEncoder(Message9.class, Message9Encoder.INSTANCE);
        registry.registerEncoder(Message10.class, Message10Encoder.INSTANCE);
        registry.registerEncoder(Message11.class, Message11Encoder.INSTANCE);
        registry.registerEncoder(Message12.class, Message12Encoder.INSTANCE);
        registry.registerEncoder(Message13.class, Message13Encoder.INSTANCE);
        registry.registerEncoder(Message14.class, Message14Encoder.INSTANCE);
        registry.registerEncoder(Message15.class, Message15Encoder.INSTANCE);
        registry.registerEncoder(Message16.class, Message16Encoder.INSTANCE);
        registry.registerEncoder(Message17.class, Message17Encoder.INSTANCE);
        registry.registerEncoder(Message18.class, Message18Encoder.INSTANCE);
        registry.registerEncoder(Message19.class, Message19Encoder.INSTANCE);
        registry.registerEncoder(Message20.class, Message20Encoder.INSTANCE);
        registry.registerEncoder(Message21.class, Message21Encoder.INSTANCE);
        registry.registerEncoder(Message22.class, Message22Encoder.INSTANCE);
        registry.registerEncoder(Message23.class, Message23Encoder.INSTANCE);
        registry.registerEncoder(Message24.class, Message24Encoder.INSTANCE);
        registry.registerEncoder(Message25.class, Message25Encoder.INSTANCE);
        registry.registerEncoder(Message26.class, Message26Encoder.INSTANCE);
        registry.registerEncoder(Message27.class, Message27Encoder.INSTANCE);
        registry.registerEncoder(Message28.class, Message28Encoder.INSTANCE);
        registry.registerEncoder(Message29.class, Message29Encoder.INSTANCE);
        registry.registerEncoder(Message30.class, Message30Encoder.INSTANCE);
        registry.registerEncoder(Message31.class, Message31Encoder.INSTANCE);
        registry.registerEncoder(Message32.class, Message32Encoder.INSTANCE);
        registry.registerEncoder(Message33.class, Message33Encoder.INSTANCE);
        registry.registerEncoder(Message34.class, Message34Encoder.INSTANCE);
        registry.registerEncoder(Message35.class, Message35Encoder.INSTANCE);
        registry.registerEncoder(Message36.class, Message36Encoder.INSTANCE);
        registry.registerEncoder(Message37.class, Message37Encoder.INSTANCE);
        registry.registerEncoder(Message38.class, Message38Encoder.INSTANCE);
        registry.registerEncoder(Message39.class, Message39Encoder.INSTANCE);
        registry.registerEncoder(Message40.class, Message40Encoder.INSTANCE);
        registry.registerEncoder(Message41.class, Message41Encoder.INSTANCE);
        registry.registerEncoder(Message42.class, Message42Encoder.INSTANCE);
        registry.registerEncoder(Message43.class, Message43Encoder.INSTANCE);
        registry.registerEncoder(Message44.class, Message44Encoder.INSTANCE);
        registry.registerEncoder(Message45.class, Message45Encoder.INSTANCE);
        registry.registerEncoder(Message46.class, Message46Encoder.INSTANCE);
        registry.registerEncoder(Message47.class, Message47Encoder.INSTANCE);
        registry.registerEncoder(Message48.class, Message48Encoder.INSTANCE);
        registry.registerEncoder(Message49.class, Message49Encoder.INSTANCE);
        registry.registerEncoder(Message50.class, Message50Encoder.INSTANCE);
        registry.registerEncoder(Message51.class, Message51Encoder.INSTANCE);
        registry.registerEncoder(Message52.class, Message52Encoder.INSTANCE);
        registry.registerEncoder(Message53.class, Message53Encoder.INSTANCE);
        registry.registerEncoder(Message54.class, Message54Encoder.INSTANCE);
        registry.registerEncoder(Message55.class, Message55Encoder.INSTANCE);
        registry.registerEncoder(Message56.class, Message56Encoder.INSTANCE);
        registry.registerEncoder(Message57.class, Message57Encoder.INSTANCE);
        registry.registerEncoder(Message58.class, Message58Encoder.INSTANCE);
        registry.registerEncoder(Message59.class, Message59Encoder.INSTANCE);
        registry.registerEncoder(Message60.class, Message60Encoder.INSTANCE);
        registry.registerEncoder(Message61.class, Message61Encoder.INSTANCE);
        registry.registerEncoder(Message62.class, Message62Encoder.INSTANCE);
        registry.registerEncoder(Message63.class, Message63Encoder.INSTANCE);
        registry.registerEncoder(Message64.class, Message64Encoder.INSTANCE);
        registry.registerEncoder(Message65.class, Message65Encoder.INSTANCE);
        registry.registerEncoder(Message66.class, Message66Encoder.INSTANCE);
        registry.registerEncoder(Message67.class, Message67Encoder.INSTANCE);
        registry.registerEncoder(Message68.class, Message68Encoder.INSTANCE);
        registry.registerEncoder(Message69.class, Message69Encoder.INSTANCE);
        registry.registerEncoder(Message70.class, Message70Encoder.INSTANCE);
        registry.registerEncoder(Message71.class, Message71Encoder.INSTANCE);
        registry.registerEncoder(Message72.class, Message72Encoder.INSTANCE);
        registry.registerEncoder(Message73.class, Message73Encoder.INSTANCE);
        registry.registerEncoder(Message74.class, Message74Encoder.INSTANCE);
        registry.registerEncoder(Message75.class, Message75Encoder.INSTANCE);
        registry.registerEncoder(Message76.class, Message76Encoder.INSTANCE);
        registry.registerEncoder(Message77.class, Message77Encoder.INSTANCE);
        registry.registerEncoder(Message78.class, Message78Encoder.INSTANCE);
        registry.registerEncoder(Message79.class, Message79Encoder.INSTANCE);
        registry.registerEncoder(Message80.class, Message80Encoder.INSTANCE);
        registry.registerEncoder(Message81.class, Message81Encoder.INSTANCE);
        registry.registerEncoder(Message82.class, Message82Encoder.INSTANCE);
        registry.registerEncoder(Message83.class, Message83Encoder.INSTANCE);
        registry.registerEncoder(Message84.class, Message84Encoder.INSTANCE);
        registry.registerEncoder(Message85.class, Message85Encoder.INSTANCE);
        registry.registerEncoder(Message86.class, Message86Encoder.INSTANCE);
        registry.registerEncoder(Message87.class, Message87Encoder.INSTANCE);
        registry.registerEncoder(Message88.class, Message88Encoder.INSTANCE);
        registry.registerEncoder(Message89.class, Message89Encoder.INSTANCE);
        registry.registerEncoder(Message90.class, Message90Encoder.INSTANCE);
        registry.registerEncoder(Message91.class, Message91Encoder.INSTANCE);
        registry.registerEncoder(Message92.class, Message92Encoder.INSTANCE);
        registry.registerEncoder(Message93.class, Message93Encoder.INSTANCE);
        registry.registerEncoder(Message94.class, Message94Encoder.INSTANCE);
        registry.registerEncoder(Message95.class, Message95Encoder.INSTANCE);
        registry.registerEncoder(Message96.class, Message96Encoder.INSTANCE);
        registry.registerEncoder(Message97.class, Message97Encoder.INSTANCE);
        registry.registerEncoder(Message98.class, Message98Encoder.INSTANCE);
        registry.registerEncoder(Message99.class, Message99Encoder.INSTANCE);
        // Each pair keeps the same number on class and encoder, for example Message100 with
        // Message100Encoder; keeping the numbers aligned is what gives each message its own
        // encoder.
        registry.registerEncoder(Message100.class, Message100Encoder.INSTANCE);
        registry.registerEncoder(Message101.class, Message101Encoder.INSTANCE);
        registry.registerEncoder(Message102.class, Message102Encoder.INSTANCE);
        registry.registerEncoder(Message103.class, Message103Encoder.INSTANCE);
        registry.registerEncoder(Message104.class, Message104Encoder.INSTANCE);
        registry.registerEncoder(Message105.class, Message105Encoder.INSTANCE);
        registry.registerEncoder(Message106.class, Message106Encoder.INSTANCE);
        registry.registerEncoder(Message107.class, Message107Encoder.INSTANCE);
        registry.registerEncoder(Message108.class, Message108Encoder.INSTANCE);
        registry.registerEncoder(Message109.class, Message109Encoder.INSTANCE);
        registry.registerEncoder(Message110.class, Message110Encoder.INSTANCE);
        registry.registerEncoder(Message111.class, Message111Encoder.INSTANCE);
        registry.registerEncoder(Message112.class, Message112Encoder.INSTANCE);
        registry.registerEncoder(Message113.class, Message113Encoder.INSTANCE);
        registry.registerEncoder(Message114.class, Message114Encoder.INSTANCE);
        registry.registerEncoder(Message115.class, Message115Encoder.INSTANCE);
        registry.registerEncoder(Message116.class, Message116Encoder.INSTANCE);
        registry.registerEncoder(Message117.class, Message117Encoder.INSTANCE);
        registry.registerEncoder(Message118.class, Message118Encoder.INSTANCE);
        registry.registerEncoder(Message119.class, Message119Encoder.INSTANCE);
        registry.registerEncoder(Message120.class, Message120Encoder.INSTANCE);
        registry.registerEncoder(Message121.class, Message121Encoder.INSTANCE);
        registry.registerEncoder(Message122.class, Message122Encoder.INSTANCE);
        registry.registerEncoder(Message123.class, Message123Encoder.INSTANCE);
        registry.registerEncoder(Message124.class, Message124Encoder.INSTANCE);
        registry.registerEncoder(Message125.class, Message125Encoder.INSTANCE);
        registry.registerEncoder(Message126.class, Message126Encoder.INSTANCE);
        registry.registerEncoder(Message127.class, Message127Encoder.INSTANCE);
        registry.registerEncoder(Message128.class, Message128Encoder.INSTANCE);
        registry.registerEncoder(Message129.class, Message129Encoder.INSTANCE);
        registry.registerEncoder(Message130.class, Message130Encoder.INSTANCE);
        registry.registerEncoder(Message131.class, Message131Encoder.INSTANCE);
        registry.registerEncoder(Message132.class, Message132Encoder.INSTANCE);
        registry.registerEncoder(Message133.class, Message133Encoder.INSTANCE);
        registry.registerEncoder(Message134.class, Message134Encoder.INSTANCE);
        registry.registerEncoder(Message135.class, Message135Encoder.INSTANCE);
        registry.registerEncoder(Message136.class, Message136Encoder.INSTANCE);
        registry.registerEncoder(Message137.class, Message137Encoder.INSTANCE);
        registry.registerEncoder(Message138.class, Message138Encoder.INSTANCE);
        registry.registerEncoder(Message139.class, Message139Encoder.INSTANCE);
        registry.registerEncoder(Message140.class, Message140Encoder.INSTANCE);
        // The list stops at Message141, and this method has no discovery step, so a message class
        // without its own line here gets no encoder from it.
        registry.registerEncoder(Message141.class, Message141Encoder.INSTANCE);
    }

    /**
     * Builds the requested view model with Class.newInstance, which needs an accessible
     * no-argument constructor; the result goes through Checks.checkNotNull and is then cast, so a
     * class that is not a ViewModel fails with ClassCastException.
     */
    @Override
    public ViewModel create(Class modelClass) {
        try {
            Object model = modelClass.newInstance();
            Checks.checkNotNull("{\n                modelC\u2026wInstance()\n            }", model);
            return (ViewModel) model;
        } catch (InstantiationException e) {
            // Both reflective failures are wrapped in a RuntimeException that names the class and
            // keeps the original as cause; an abstract model class, for example, ends up here as
            // an InstantiationException.
            throw new RuntimeException(Checks.concat("Cannot create an instance of ", modelClass), e);
        } catch (IllegalAccessException e) {
            // A model whose no-argument constructor is not accessible, such as a private one,
            // lands here instead, with the same message.
            throw new RuntimeException(Checks.concat("Cannot create an instance of ", modelClass), e);
        }
    }

    /**
     * Wall-clock time, which can jump when the device clock is changed, so it suits timestamps
     * rather than measuring intervals.
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds since boot including deep sleep, from Android's SystemClock; the value only
     * moves forward, so it suits measuring intervals.
     */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Syncs the card's rounded drawable with a new corner radius and the card's current
     * compat-padding and corner-overlap flags, then passes padding to holder.H. The holder's M
     * field must hold a RoundRectDrawable and its N field a CardView, or the casts throw
     * ClassCastException.
     */
    public void updatePadding(k3_2 holder, float radius) {
        RoundRectDrawable drawable = (RoundRectDrawable) holder.M;
        boolean useCompatPadding = ((CardView) holder.N).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) holder.N).getPreventCornerOverlap();
        // Bounds are recomputed and the drawable redrawn only when one of the three inputs
        // changed, so repeated calls with the same values skip the bounds update and the
        // invalidation.
        if (radius != drawable.radius || drawable.compatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.radius = radius;
            drawable.compatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            // The fields are written before updateBounds so the new bounds use the new radius and
            // flags; invalidateSelf then asks for a redraw with them.
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding all four values are zero, whatever the radius or shadow size.
        if (!((CardView) holder.N).getUseCompatPadding()) {
            holder.H(0, 0, 0, 0);
        } else {
            // The drawable is read again after the sync above, so currentRadius matches the radius
            // argument whether or not it changed.
            RoundRectDrawable current = (RoundRectDrawable) holder.M;
            float currentRadius = current.radius;
            float shadowSize = current.shadowSize;
            float horizontal;
            // Preventing corner overlap widens the horizontal padding by part of the shadow size.
            if (((CardView) holder.N).getPreventCornerOverlap()) {
                // For a radius of 8 this gives 8 plus a share of the shadow; the share is (1 -
                // SHADOW_MULTIPLIER) times shadowSize, so a larger multiplier narrows the
                // horizontal padding.
                horizontal = (float) ((1.0 - RoundRectHelper.SHADOW_MULTIPLIER) * shadowSize + currentRadius);
            } else {
                int defaultPadding = RoundRectHelper.DEFAULT_PADDING;
                // Without corner-overlap prevention the horizontal padding is the radius alone; a
                // radius of 8.5, for example, becomes 9 after the rounding below.
                horizontal = currentRadius;
            }
            // Rounding up keeps the integer padding from falling below the computed float value;
            // 10.1, for example, becomes 11 rather than 10.
            int horizontalPadding = (int) Math.ceil(horizontal);
            // The vertical padding comes from RoundRectHelper using the same radius, shadow size
            // and overlap flag, and it is rounded up the same way.
            int verticalPadding = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(currentRadius, shadowSize, ((CardView) holder.N).getPreventCornerOverlap()));
            // Arguments go in the order horizontal, vertical, horizontal, vertical, the same four
            // positions that get zeros in the case above.
            holder.H(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    /**
     * String converter built on toString: a null value throws NullPointerException, and the result
     * is whatever the value's own toString returns.
     */
    @Override
    public Object convert(Object value) {
        return value.toString();
    }

    /**
     * Failures reported to this listener are dropped; nothing is logged, rethrown or recorded.
     */
    @Override
    public void onFailure(Exception e) {}

    /**
     * Component creation is handed to the analytics connector registrar's static factory, with the
     * container passed through unchanged.
     */
    @Override
    public Object createComponent(ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }
}
