/*
 * Binds the twenty-six required children of the fragment_home layout to typed fields under a
 * FrameLayout root. Control runs from either inflate overload to bind, and from bind to the
 * private constructor. bind looks up each child by id in a fixed order and stops at the first one
 * it cannot find. Among the children are several RecyclerViews, a ViewPager, and a CircleIndicator
 * from the me.relex.circleindicator library. Because construction only happens after every lookup
 * succeeds, callers never have to check these fields for null.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.R;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts the root to FrameLayout, and getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only this child is a FrameLayout; the other containers here are LinearLayouts.
   */
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final RecyclerView brandsRecyclerView;

  /**
   * This container comes with customerServiceImage and customerServiceText, and digitalCatalogue,
   * funzone and priceList follow the same container, image and text pattern.
   */
  @NonNull
  public final LinearLayout customerService;

  @NonNull
  public final ImageView customerServiceImage;

  @NonNull
  public final TextView customerServiceText;

  @NonNull
  public final LinearLayout digitalCatalogue;

  @NonNull
  public final ImageView digitalCatalogueImage;

  @NonNull
  public final TextView digitalCatalogueText;

  @NonNull
  public final LinearLayout funzone;

  @NonNull
  public final ImageView funzoneImage;

  @NonNull
  public final LinearLayout funzoneLayout;

  @NonNull
  public final TextView funzoneText;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final TextView galleryViewAll;

  /**
   * A third-party CircleIndicator, so this binding can only be built when that library is present
   * and the layout uses its class.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RecyclerView offerRecyclerView;

  /**
   * The name is spelled with three f's, matching the R.id.offfersLayout entry that bind looks up.
   */
  @NonNull
  public final LinearLayout offfersLayout;

  /**
   * Unlike the other action containers, this one has a matching text but no image field.
   */
  @NonNull
  public final LinearLayout placeOrder;

  @NonNull
  public final TextView placeOrderText;

  @NonNull
  public final LinearLayout priceList;

  @NonNull
  public final ImageView priceListImage;

  @NonNull
  public final TextView priceListText;

  @NonNull
  public final LinearLayout samparkLayout;

  /**
   * The only ViewPager here; it uses the androidx.viewpager class, not ViewPager2, and bind casts
   * to that class.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, and every argument has been checked against null
   * first; the parameters follow the same alphabetical order as the fields.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerLayout,
      @NonNull LinearLayout brandLayout, @NonNull RecyclerView brandsRecyclerView,
      @NonNull LinearLayout customerService, @NonNull ImageView customerServiceImage,
      @NonNull TextView customerServiceText, @NonNull LinearLayout digitalCatalogue,
      @NonNull ImageView digitalCatalogueImage, @NonNull TextView digitalCatalogueText,
      @NonNull LinearLayout funzone, @NonNull ImageView funzoneImage,
      @NonNull LinearLayout funzoneLayout, @NonNull TextView funzoneText,
      @NonNull LinearLayout galleryLayout, @NonNull RecyclerView galleryRecyclerView,
      @NonNull TextView galleryViewAll, @NonNull CircleIndicator indicator,
      @NonNull RecyclerView offerRecyclerView, @NonNull LinearLayout offfersLayout,
      @NonNull LinearLayout placeOrder, @NonNull TextView placeOrderText,
      @NonNull LinearLayout priceList, @NonNull ImageView priceListImage,
      @NonNull TextView priceListText, @NonNull LinearLayout samparkLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.brandLayout = brandLayout;
    this.brandsRecyclerView = brandsRecyclerView;
    this.customerService = customerService;
    this.customerServiceImage = customerServiceImage;
    this.customerServiceText = customerServiceText;
    this.digitalCatalogue = digitalCatalogue;
    this.digitalCatalogueImage = digitalCatalogueImage;
    this.digitalCatalogueText = digitalCatalogueText;
    this.funzone = funzone;
    this.funzoneImage = funzoneImage;
    this.funzoneLayout = funzoneLayout;
    this.funzoneText = funzoneText;
    this.galleryLayout = galleryLayout;
    this.galleryRecyclerView = galleryRecyclerView;
    this.galleryViewAll = galleryViewAll;
    this.indicator = indicator;
    this.offerRecyclerView = offerRecyclerView;
    this.offfersLayout = offfersLayout;
    this.placeOrder = placeOrder;
    this.placeOrderText = placeOrderText;
    this.priceList = priceList;
    this.priceListImage = priceListImage;
    this.priceListText = priceListText;
    this.samparkLayout = samparkLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the layout root and bind would search the wrong view; the root is attached by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.brandLayout;
      LinearLayout brandLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brandsRecyclerView;
      RecyclerView brandsRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (brandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.customerService;
      LinearLayout customerService =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.customerServiceImage;
      ImageView customerServiceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customerServiceImage == null) {
        break missingId;
      }

      id = R.id.customerServiceText;
      TextView customerServiceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerServiceText == null) {
        break missingId;
      }

      id = R.id.digitalCatalogue;
      LinearLayout digitalCatalogue =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (digitalCatalogue == null) {
        break missingId;
      }

      id = R.id.digitalCatalogueImage;
      ImageView digitalCatalogueImage =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (digitalCatalogueImage == null) {
        break missingId;
      }

      id = R.id.digitalCatalogueText;
      TextView digitalCatalogueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitalCatalogueText == null) {
        break missingId;
      }

      id = R.id.funzone;
      LinearLayout funzone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (funzone == null) {
        break missingId;
      }

      id = R.id.funzoneImage;
      ImageView funzoneImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (funzoneImage == null) {
        break missingId;
      }

      id = R.id.funzoneLayout;
      LinearLayout funzoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (funzoneLayout == null) {
        break missingId;
      }

      id = R.id.funzoneText;
      TextView funzoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (funzoneText == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      LinearLayout galleryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.galleryRecyclerView;
      RecyclerView galleryRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.galleryViewAll;
      TextView galleryViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryViewAll == null) {
        break missingId;
      }

      // A view found under this id must be a CircleIndicator or one of its subclasses, or the cast
      // fails.
      id = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.offerRecyclerView;
      RecyclerView offerRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (offerRecyclerView == null) {
        break missingId;
      }

      // The three-f id has to match the layout; if the layout used another spelling, this lookup
      // would come back null and bind would report offfersLayout.
      id = R.id.offfersLayout;
      LinearLayout offfersLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offfersLayout == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      LinearLayout placeOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.placeOrderText;
      TextView placeOrderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeOrderText == null) {
        break missingId;
      }

      id = R.id.priceList;
      LinearLayout priceList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.priceListImage;
      ImageView priceListImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priceListImage == null) {
        break missingId;
      }

      id = R.id.priceListText;
      TextView priceListText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceListText == null) {
        break missingId;
      }

      id = R.id.samparkLayout;
      LinearLayout samparkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (samparkLayout == null) {
        break missingId;
      }

      // Last lookup; reaching past it means all twenty-six children exist.
      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after every child was found, so a root of the
      // wrong class surfaces as ClassCastException rather than a missing-view error.
      return new FragmentHomeBinding((FrameLayout) rootView, bannerLayout, brandLayout,
          brandsRecyclerView, customerService, customerServiceImage, customerServiceText,
          digitalCatalogue, digitalCatalogueImage, digitalCatalogueText, funzone, funzoneImage,
          funzoneLayout, funzoneText, galleryLayout, galleryRecyclerView, galleryViewAll, indicator,
          offerRecyclerView, offfersLayout, placeOrder, placeOrderText, priceList, priceListImage,
          priceListText, samparkLayout, viewpager);
    }
    // getResourceName gives the id's package:type/entry name, so the exception names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
