/*
 * Binds the views of the fragment_setting_domain layout to typed fields, so callers can reach them
 * without repeated lookups. Callers can call inflate, which builds the hierarchy and then calls
 * bind, or call bind directly on a hierarchy they already have. bind looks up each required child
 * by id in a fixed order and wraps the two included subheaders in SubheaderNewBinding. It
 * constructs the binding only once all twelve children are found, and otherwise throws with the
 * first id that was absent.
 */
package com.jalbenia.authorization.horizont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.style.common.databinding.SubheaderNewBinding;
import com.jalbenia.authorization.horizont.R;

public final class FragmentSettingDomainBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so that view must be the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnRemove;

  @NonNull
  public final CustomTextInputEditText etAuthDomainName;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds the binding built from the view found under R.id.inTitlePeople rather than the raw view.
   * inTitleWelcome below is handled the same way.
   */
  @NonNull
  public final SubheaderNewBinding inTitlePeople;

  @NonNull
  public final SubheaderNewBinding inTitleWelcome;

  @NonNull
  public final LinearLayout llAuthDomainSettingContainer;

  @NonNull
  public final RelativeLayout llCreateInvite;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final LinearLayout llWelcome;

  @NonNull
  public final RecyclerView lvPeople;

  @NonNull
  public final TextInputLayout tilAuthDomainName;

  @NonNull
  public final TextView tvTitleCreateWelcome;

  private FragmentSettingDomainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnRemove, @NonNull CustomTextInputEditText etAuthDomainName,
      @NonNull ImageView imageView3, @NonNull SubheaderNewBinding inTitlePeople,
      @NonNull SubheaderNewBinding inTitleWelcome,
      @NonNull LinearLayout llAuthDomainSettingContainer,
      @NonNull RelativeLayout llCreateInvite, @NonNull LinearLayout llPeople,
      @NonNull LinearLayout llWelcome, @NonNull RecyclerView lvPeople,
      @NonNull TextInputLayout tilAuthDomainName, @NonNull TextView tvTitleCreateWelcome) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.etAuthDomainName = etAuthDomainName;
    this.imageView3 = imageView3;
    this.inTitlePeople = inTitlePeople;
    this.inTitleWelcome = inTitleWelcome;
    this.llAuthDomainSettingContainer = llAuthDomainSettingContainer;
    this.llCreateInvite = llCreateInvite;
    this.llPeople = llPeople;
    this.llWelcome = llWelcome;
    this.lvPeople = lvPeople;
    this.tilAuthDomainName = tilAuthDomainName;
    this.tvTitleCreateWelcome = tvTitleCreateWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the root stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout root rather than the parent. A given
    // parent still supplies layout params. Attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDomainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    @androidx.annotation.IdRes
    int id;
    // Each lookup stores its id before searching, so a break carries the absent view's id to the
    // throw. For example, if btnRemove is found but etAuthDomainName is not, id equals
    // R.id.etAuthDomainName when control reaches the throw.
    missingId: {
      id = R.id.btnRemove;
      LinearLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.etAuthDomainName;
      CustomTextInputEditText etAuthDomainName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthDomainName == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.inTitlePeople;
      View inTitlePeople = ViewBindings.findChildViewById(rootView, id);
      if (inTitlePeople == null) {
        break missingId;
      }
      // The included view is passed to SubheaderNewBinding.bind, and only the resulting binding is
      // kept.
      SubheaderNewBinding binding_inTitlePeople = SubheaderNewBinding.bind(inTitlePeople);

      id = R.id.inTitleWelcome;
      View inTitleWelcome = ViewBindings.findChildViewById(rootView, id);
      if (inTitleWelcome == null) {
        break missingId;
      }
      SubheaderNewBinding binding_inTitleWelcome = SubheaderNewBinding.bind(inTitleWelcome);

      id = R.id.llAuthDomainSettingContainer;
      LinearLayout llAuthDomainSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthDomainSettingContainer == null) {
        break missingId;
      }

      id = R.id.llCreateInvite;
      RelativeLayout llCreateInvite = ViewBindings.findChildViewById(rootView, id);
      if (llCreateInvite == null) {
        break missingId;
      }

      id = R.id.llPeople;
      LinearLayout llPeople = ViewBindings.findChildViewById(rootView, id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.llWelcome;
      LinearLayout llWelcome = ViewBindings.findChildViewById(rootView, id);
      if (llWelcome == null) {
        break missingId;
      }

      id = R.id.lvPeople;
      RecyclerView lvPeople = ViewBindings.findChildViewById(rootView, id);
      if (lvPeople == null) {
        break missingId;
      }

      id = R.id.tilAuthDomainName;
      TextInputLayout tilAuthDomainName = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthDomainName == null) {
        break missingId;
      }

      id = R.id.tvTitleCreateWelcome;
      TextView tvTitleCreateWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreateWelcome == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentSettingDomainBinding((RelativeLayout) rootView, btnRemove,
          etAuthDomainName, imageView3, binding_inTitlePeople, binding_inTitleWelcome,
          llAuthDomainSettingContainer, llCreateInvite, llPeople, llWelcome, lvPeople,
          tilAuthDomainName, tvTitleCreateWelcome);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the absent view. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
