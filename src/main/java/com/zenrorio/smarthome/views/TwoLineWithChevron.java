/*
 * List-row view that inflates a title and an optional subtitle into itself and resizes its
 * container between single-line and two-line heights. Every constructor calls init, which leaves
 * the subtitle hidden and the row at single-line height. Setting subtitle text shows it only when
 * the text is non-empty and applies normal or error styling through UIHelper, and showSubTitle is
 * where visibility and height change together.
 */
package com.zenrorio.smarthome.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;

public class TwoLineWithChevron extends FrameLayout {

  private ConstraintLayout container;
  private TextView title;
  private TextView subTitle;

  public TwoLineWithChevron(@NonNull Context context) {
    super(context);
    init(context);
  }

  public TwoLineWithChevron(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TwoLineWithChevron(
      @NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr
  ) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public TwoLineWithChevron(
      @NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes
  ) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With attachToRoot true the layout is added under this FrameLayout and view is this view
    // itself, so the lookups below search the inflated children.
    View view = inflater.inflate(R.layout.two_line_with_chevron, this, true);
    container = view.findViewById(R.id.lContainer);
    title = view.findViewById(R.id.tvTitle);
    subTitle = view.findViewById(R.id.tvSubtitle);
    // Must come after the lookups, since it touches both subTitle and container.
    showSubTitle(false);
  }

  public void setTitleText(@StringRes int title) {
    this.title.setText(this.title.getContext().getString(title));
  }

  public void setTitleText(String title) {
    this.title.setText(title);
  }

  /**
   * Unlike the String overloads, this sets text without changing visibility or style, so a hidden
   * subtitle stays hidden.
   */
  public void setSubTitleText(@StringRes int title) {
    this.subTitle.setText(subTitle.getContext().getString(title));
  }

  public void setSubTitleText(String title) {
    setSubTitleText(title, false);
  }

  public void setSubTitleText(String title, boolean isError) {
    subTitle.setText(title);
    // Null or empty text hides the subtitle and shrinks the row, e.g. setSubTitleText("")
    // collapses to single-line height.
    showSubTitle(title != null && !title.isEmpty());
    setSubTitleStyle(isError);
  }

  public void showSubTitle(boolean show) {
    subTitle.setVisibility(show ? VISIBLE : GONE);
    setViewExpandState(show);
  }

  public void setSubTitleError(String title) {
    setSubTitleText(title, true);
  }

  /**
   * Only restyles the subtitle; its text and visibility stay as they were.
   */
  public void setSubTitleError() {
    setSubTitleStyle(true);
  }

  public void setSubTitleStyle(boolean error) {
    UIHelper.changeSecondaryTextViewState(subTitle, error);
  }

  public void setViewExpandState(boolean expanded) {
    int height_id = expanded ? R.dimen.list_item_two_line_64_height : R.dimen.list_item_single_line_height;
    Resources resources = container.getContext().getResources();
    float newHeightInPixels = resources.getDimension(height_id);
    // Edits the existing params in place, so container must already have layout params from
    // inflation; requestLayout makes the new height take effect.
    ViewGroup.LayoutParams lp = container.getLayoutParams();
    // getDimension gives pixels as a float, truncated toward zero by this cast.
    lp.height = (int) newHeightInPixels;
    container.requestLayout();
  }
}
