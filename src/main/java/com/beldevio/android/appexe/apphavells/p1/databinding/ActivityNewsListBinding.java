/*
 * Gives typed access to the activity_news_list layout: two cards, each with an image and a title
 * text, plus a list. bind finds the seven views in a fixed order, starting with the category card,
 * and builds the holder only when every one is present. The inflate methods create the tree and
 * delegate to bind. The holder only stores references; filling the list and cards is left to its
 * owner.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewsListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Card, image and title come in two sets with matching types, category and news. A swap of IDs
   * between the sets would still pass every cast.
   */
  @NonNull
  public final CardView categoryCardView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryTitleText;

  @NonNull
  public final CardView newsCardView;

  @NonNull
  public final ImageView newsImageView;

  @NonNull
  public final TextView newsTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNewsListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView categoryCardView, @NonNull ImageView categoryImageView,
      @NonNull TextView categoryTitleText, @NonNull CardView newsCardView,
      @NonNull ImageView newsImageView, @NonNull TextView newsTitleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryCardView = categoryCardView;
    this.categoryImageView = categoryImageView;
    this.categoryTitleText = categoryTitleText;
    this.newsCardView = newsCardView;
    this.newsImageView = newsImageView;
    this.newsTitleText = newsTitleText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // For example, if newsImageView is missing, the three category views and newsCardView are
    // found, the fifth lookup returns null, and the error names newsImageView.
    missingId: {
      id = R.id.categoryCardView;
      CardView categoryCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (categoryCardView == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      ImageView categoryImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryTitleText;
      TextView categoryTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      id = R.id.newsCardView;
      CardView newsCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (newsCardView == null) {
        break missingId;
      }

      id = R.id.newsImageView;
      ImageView newsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newsImageView == null) {
        break missingId;
      }

      id = R.id.newsTitleText;
      TextView newsTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, so a reordering
      // mismatch would still compile and silently swap views.
      return new ActivityNewsListBinding((LinearLayout) rootView, categoryCardView,
          categoryImageView, categoryTitleText, newsCardView, newsImageView, newsTitleText,
          recyclerView);
    }
    // id holds the first ID that was not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
